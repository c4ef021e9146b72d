package app.timer

import android.content.Context
import android.os.CountDownTimer

/**
 * The sleep timer of the player: how long it runs, how much of that has passed, and the countdown
 * while one is running.
 */
class SleepTimer(@JvmField val context: Context) {
    @JvmField var durationMillis = 0L
    @JvmField var elapsed = 0L
    @JvmField var countDownTimer: CountDownTimer? = null
    @JvmField var listener: TimerListener? = null

    fun cancel() {
        countDownTimer?.cancel()
        countDownTimer = null
        elapsed = 0L
    }
}
