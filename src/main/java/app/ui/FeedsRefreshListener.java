package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class FeedsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final AlertFeedFragment fragment;

    public FeedsRefreshListener(AlertFeedFragment topFeedsFragment) {
        this.fragment = topFeedsFragment;
    }

    @Override
    public final void onRefresh() {
        // Pull-to-refresh on the alert feeds list reloads it through fetchData.
        this.fragment.fetchData();
    }
}
