package app.ui;

import android.view.View;

import h.q.b.e_2;

public final class FeedsReloadClickListener implements View.OnClickListener {
    
    public final TopFeedsDetailFragment owner;

    @Override
    public final void onClick(View view) {
        TopFeedsDetailFragment this$0 = this.owner;
        int i = TopFeedsDetailFragment.DEFAULT_VALUE;
        e_2.e(this$0, "this$0");
        this$0.I0();
    }

    public FeedsReloadClickListener(TopFeedsDetailFragment topFeedsDetailFragment) {
        super();
        this.owner = topFeedsDetailFragment;
    }
}
