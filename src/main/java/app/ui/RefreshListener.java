package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards every swipe-to-refresh gesture to FeedsFragment.refreshFeeds.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final FeedsFragment fragment;

    public RefreshListener(FeedsFragment feedsFragment) {
        this.fragment = feedsFragment;
    }

    @Override
    public final void onRefresh() {
        FeedsFragment feedsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(feedsFragment, "this$0");
        feedsFragment.refreshFeeds();
    }
}
