package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for StationDetailFragment that only dismisses it.
 */
public final class BottomSheetCloseListener implements View.OnClickListener {

    public final StationDetailFragment owner;

    public BottomSheetCloseListener(StationDetailFragment stationDetailFragment) {
        this.owner = stationDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        StationDetailFragment stationDetailFragment = this.owner;
        Intrinsics.checkNotNullParameter(stationDetailFragment, "this$0");
        stationDetailFragment.dismiss();
    }
}
