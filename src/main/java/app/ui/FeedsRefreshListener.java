package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class FeedsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final TopFeedsFragment fragment;

    public FeedsRefreshListener(TopFeedsFragment topFeedsFragment) {
        this.fragment = topFeedsFragment;
    }

    @Override
    public final void onRefresh() {
        // Pull-to-refresh on the top feeds list reloads it through loadData.
        this.fragment.loadData();
    }
}
