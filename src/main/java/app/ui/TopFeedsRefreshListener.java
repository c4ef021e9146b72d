/*
 * Answers a swipe-to-refresh gesture by asking TopFeedsFragment to fetch its data again.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


public final class TopFeedsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    
    public final TopFeedsFragment owner;

    @Override
    public final void onRefresh() {
        owner.fetchData();
    }

    public TopFeedsRefreshListener(TopFeedsFragment topFeedsFragment) {
        super();
        this.owner = topFeedsFragment;
    }
}
