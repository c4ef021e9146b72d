package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class FeedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FeedsFragment fragment;

    public FeedRefreshListener(FeedsFragment feedsFragment) {
        this.fragment = feedsFragment;
    }

    @Override
    public final void onRefresh() {
        // Pull-to-refresh on the feeds screen reloads it through loadData.
        this.fragment.loadData();
    }
}
