package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AreaCloseClickListener implements View.OnClickListener {
    
    public final AreaFragment owner;

    @Override
    public final void onClick(View view) {
        AreaFragment this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    public AreaCloseClickListener(AreaFragment areaFragment) {
        super();
        this.owner = areaFragment;
    }
}
