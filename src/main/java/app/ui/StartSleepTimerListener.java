/*
 * Starts a sleep timer from the hour and minute pickers. The total is converted to milliseconds,
 * stored on the player session's SleepTimer and counted down. The start is then announced to the
 * timer's listener and broadcast as STARTED, and the fragment switches to its running state. A
 * zero total only shows a toast.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.utils.NotifyUtils;
import app.player.service.PlayerHolder;
import app.timer.SleepCountDownTimer;
import app.timer.SleepTimer;
import app.ui.binding.PickerBinding;
import app.timer.TimerListener;

public final class StartSleepTimerListener implements View.OnClickListener {

    public final SleepTimerFragment owner;

    public StartSleepTimerListener(SleepTimerFragment sleepTimerFragment) {
        this.owner = sleepTimerFragment;
    }

    @Override
    public final void onClick(View view) {
        SleepTimerFragment sleepTimerFragment = this.owner;
        PickerBinding binding = sleepTimerFragment.binding;
        int hours = binding.hourPicker.getValue();
        int minutes = binding.minutePicker.getValue();
        if (hours != 0 || minutes != 0) {
            // For example, 1 hour 30 minutes gives (60 + 30) * 60 * 1000 = 5,400,000 ms.
            long millis = (hours * 60 + minutes) * 60 * 1000;
            if (PlayerHolder.instance == null) {
                PlayerHolder.instance = new PlayerHolder();
            }
            PlayerHolder playerHolder = PlayerHolder.instance;
            if (playerHolder != null) {
                SleepTimer sleepTimer = playerHolder.getSession();
                if (sleepTimer != null) {
                    // The duration is stored before the countdown starts, and the countdown ticks
                    // every 500 ms.
                    sleepTimer.durationMillis = millis;
                    sleepTimer.countDownTimer = new SleepCountDownTimer(sleepTimer, millis, 500L).start();
                    TimerListener listener = sleepTimer.listener;
                    if (listener != null) {
                        listener.onStart(millis);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("EXTRAS_SLEEP_TIMER", "STARTED");
                    NotifyUtils.sendNotify(sleepTimer.context, "NOTIFY_SLEEP_TIMER_CHANGED", bundle);
                }
            }
            // The UI shows the running state even when there is no session to start a timer on.
            sleepTimerFragment.updateTimerState(true);
        } else {
            // Without a context the zero-time tap does nothing at all.
            Context context = sleepTimerFragment.getContext();
            if (context != null) {
                Toast.makeText(context, "Please set time before starting", Toast.LENGTH_SHORT).show();
                return;
            }
            return;
        }
    }
}
