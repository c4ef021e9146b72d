package app.ui;

import android.view.View;


/**
 * Click handler for SleepTimerFragment that only dismisses it. It does not touch the
 * sleep timer itself.
 */
public final class CloseDialogClickListener implements View.OnClickListener {

    public final SleepTimerFragment owner;

    public CloseDialogClickListener(SleepTimerFragment sleepTimerFragment) {
        this.owner = sleepTimerFragment;
    }

    @Override
    public final void onClick(View view) {
        SleepTimerFragment sleepTimerFragment = this.owner;
        sleepTimerFragment.dismiss();
    }
}
