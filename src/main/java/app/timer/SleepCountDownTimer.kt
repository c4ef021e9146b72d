/*
 * Each callback writes progress into the shared SleepTimer before notifying anyone, so listeners
 * and receivers read current values. onFinish also clears the timer's countDownTimer slot, which
 * marks that no countdown is running.
 */
package app.timer

import android.os.Bundle
import android.os.CountDownTimer
import androidx.core.utils.NotifyUtils

/**
 * Counts the sleep timer down, telling its listener and the player (NOTIFY_SLEEP_TIMER_CHANGED,
 * TICKED then ENDED) as it goes.
 */
class SleepCountDownTimer(private val sleepTimer: SleepTimer, millis: Long, interval: Long) :
    CountDownTimer(millis, interval) {

    override fun onTick(millisUntilFinished: Long) {
        // With durationMillis 60000 and 45000 left, elapsed becomes 15000.
        sleepTimer.elapsed = sleepTimer.durationMillis - millisUntilFinished
        sleepTimer.listener?.onTick(millisUntilFinished)
        notifyPlayer("TICKED")
    }

    override fun onFinish() {
        sleepTimer.elapsed = sleepTimer.durationMillis
        sleepTimer.countDownTimer = null
        sleepTimer.listener?.onFinish()
        notifyPlayer("ENDED")
    }

    private fun notifyPlayer(status: String) {
        val bundle = Bundle()
        bundle.putString("EXTRAS_SLEEP_TIMER", status)
        NotifyUtils.sendNotify(sleepTimer.context, "NOTIFY_SLEEP_TIMER_CHANGED", bundle)
    }
}
