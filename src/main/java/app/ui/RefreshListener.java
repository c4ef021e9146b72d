package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards every swipe-to-refresh gesture to FeedListFragment.loadFeeds.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final FeedListFragment fragment;

    public RefreshListener(FeedListFragment feedsFragment) {
        this.fragment = feedsFragment;
    }

    @Override
    public final void onRefresh() {
        FeedListFragment feedsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(feedsFragment, "this$0");
        feedsFragment.loadFeeds();
    }
}
