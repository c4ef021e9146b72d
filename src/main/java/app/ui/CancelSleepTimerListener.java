/*
 * Cancels the running sleep timer, switches the fragment's timer UI to the stopped state and
 * broadcasts a CANCELED change so other receivers can react.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.utils.NotifyUtils;
import app.player.service.PlayerHolder;
import app.timer.SleepTimer;

public final class CancelSleepTimerListener implements View.OnClickListener {

    public final SleepTimerFragment owner;

    public CancelSleepTimerListener(SleepTimerFragment sleepTimerFragment) {
        this.owner = sleepTimerFragment;
    }

    @Override
    public final void onClick(View view) {
        SleepTimerFragment sleepTimerFragment = this.owner;
        // Creates the shared PlayerHolder on first use, so the session lookup below has a holder
        // to ask.
        if (PlayerHolder.instance == null) {
            PlayerHolder.instance = new PlayerHolder();
        }
        PlayerHolder playerHolder = PlayerHolder.instance;
        if (playerHolder != null) {
            SleepTimer sleepTimer = playerHolder.getSession();
            // No session means no timer to cancel, but the UI is still reset below.
            if (sleepTimer != null) {
                sleepTimer.cancel();
            }
        }
        sleepTimerFragment.updateTimerState(false);
        Context context = sleepTimerFragment.getContext();
        // Without an attached context the broadcast is skipped, although the UI state has already
        // changed.
        if (context != null) {
            Bundle bundle = new Bundle();
            bundle.putString("EXTRAS_SLEEP_TIMER", "CANCELED");
            NotifyUtils.sendNotify(context, "NOTIFY_SLEEP_TIMER_CHANGED", bundle);
        }
    }
}
