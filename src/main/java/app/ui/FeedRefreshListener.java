package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class FeedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FeedListFragment fragment;

    public FeedRefreshListener(FeedListFragment feedsFragment) {
        this.fragment = feedsFragment;
    }

    @Override
    public final void onRefresh() {
        // Pull-to-refresh on the feeds screen reloads it through loadFeeds.
        this.fragment.loadFeeds();
    }
}
