/*
 * Closes the GlobalFragment given at construction on any click; the clicked view is ignored, so
 * one instance can be set on several views.
 */
package app.ui;

import android.view.View;


/**
 * Click handler for GlobalFragment that only dismisses it.
 */
public final class BottomSheetCloseListener implements View.OnClickListener {

    public final GlobalFragment owner;

    public BottomSheetCloseListener(GlobalFragment globalFragment) {
        this.owner = globalFragment;
    }

    @Override
    public final void onClick(View view) {
        GlobalFragment globalFragment = this.owner;
        globalFragment.dismiss();
    }
}
