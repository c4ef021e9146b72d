package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import h.q.b.e_2;

public final class TopFeedsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    
    public final TopFeedsFragment owner;

    @Override
    public final void onRefresh() {
        TopFeedsFragment this$0 = this.owner;
        int i = TopFeedsFragment.DEFAULT_VALUE;
        e_2.e(this$0, "this$0");
        this$0.loadFeeds();
    }

    public TopFeedsRefreshListener(TopFeedsFragment topFeedsFragment) {
        super();
        this.owner = topFeedsFragment;
    }
}
