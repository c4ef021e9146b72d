package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

public final class TopFeedsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    
    public final TopFeedsFragment owner;

    @Override
    public final void onRefresh() {
        TopFeedsFragment this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.fetchData();
    }

    public TopFeedsRefreshListener(TopFeedsFragment topFeedsFragment) {
        super();
        this.owner = topFeedsFragment;
    }
}
