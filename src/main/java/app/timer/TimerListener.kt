/*
 * Callbacks for a countdown: its start, each tick, and its end.
 */
package app.timer

interface TimerListener {
    fun onStart(millis: Long)
    fun onTick(millis: Long)
    fun onFinish()
}
