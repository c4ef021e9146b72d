package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


public final class TopFeedsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    
    public final TopFeedsFragment owner;

    @Override
    public final void onRefresh() {
        TopFeedsFragment this$0 = this.owner;
        this$0.fetchData();
    }

    public TopFeedsRefreshListener(TopFeedsFragment topFeedsFragment) {
        super();
        this.owner = topFeedsFragment;
    }
}
