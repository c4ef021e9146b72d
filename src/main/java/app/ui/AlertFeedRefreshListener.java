package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class AlertFeedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final AlertFeedFragment fragment;

    public AlertFeedRefreshListener(AlertFeedFragment alertFeedFragment) {
        this.fragment = alertFeedFragment;
    }

    @Override
    public final void onRefresh() {
        // Pull-to-refresh on the alert feeds list reloads it through fetchData.
        this.fragment.fetchData();
    }
}
