package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class CountyFeedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FeedFragment fragment;

    public CountyFeedRefreshListener(FeedFragment countyFragment) {
        this.fragment = countyFragment;
    }

    @Override
    public final void onRefresh() {
        // Pull-to-refresh on the county list reloads it through loadFeeds.
        this.fragment.loadFeeds();
    }
}
