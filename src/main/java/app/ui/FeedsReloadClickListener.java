package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FeedsReloadClickListener implements View.OnClickListener {
    
    public final TopFeedsDetailFragment owner;

    @Override
    public final void onClick(View view) {
        TopFeedsDetailFragment this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    public FeedsReloadClickListener(TopFeedsDetailFragment topFeedsDetailFragment) {
        super();
        this.owner = topFeedsDetailFragment;
    }
}
