/*
 * Dialog that starts, cancels and shows the sleep timer of the current player session.
 * onViewCreated wires the icon, title and subtitle to the close, start and cancel listeners. It
 * then attaches timerListener to the session from PlayerHolder.instance and uses updateTimerState
 * to show either the picker container or the progress panel. While attached, onTick redraws the
 * countdown text and the progress bar, and onFinish returns to the picker. onDestroyView detaches
 * the listener.
 */
package app.ui

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.FullWidthDialogFragment
import app.player.service.PlayerHolder
import app.timer.TimerListener
import app.ui.binding.PickerBinding
import com.policeScanner.PoliceScannerRadio.R
import kotlin.math.ceil

class SleepTimerFragment : FullWidthDialogFragment() {
    companion object {
        const val DEFAULT_VALUE_ZERO = 0
    }

    lateinit var binding: PickerBinding
    /**
     * The callbacks touch binding, so they only work after onCreateView.
     */
    val timerListener: TimerListener =
        object : TimerListener {
            override fun onFinish() {
                // On finish, the footer is reset and the picker is shown again.
                binding.footerText.text = "00:00"
                updateTimerState(false)
            }

            override fun onStart(millis: Long) {}
            override fun onTick(millis: Long) {
                // Seconds are rounded up: 1500 ms gives 1.5, ceil makes 2, shown as 00:02. The
                // text uses the millis passed in, while the bar uses the session's fields.
                binding.footerText.text = DateUtils.formatElapsedTime(ceil(millis / 1000f)
                    .toLong())
                val holder = PlayerHolder.instance
                holder?.getSession()?.let { session ->
                    with (binding.progressBar) {
                        // The maximum is the full duration and the progress is the remaining time,
                        // so the bar shrinks. For example, duration 600000 with elapsed 150000
                        // gives 450000 of 600000. The change animates over 500 ms.
                        progressMax = session.durationMillis.toFloat()
                        setProgressWithAnimation((session.durationMillis - session.elapsed).toFloat(), 500)
                    }
                }
            }
        }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_sleep_timer,
            container, false)
        val binding =
            PickerBinding.bind(view)
        this.binding = binding
        return view
    }

    override fun onViewCreated(view: View,
                               savedInstanceState: Bundle?) {
        binding.icon.setOnClickListener(CloseDialogClickListener(this))
        binding.titleText.setOnClickListener(StartSleepTimerListener(this))
        binding.subtitleText.setOnClickListener(CancelSleepTimerListener(this))

        // The listener is attached even when no timer runs, so a timer started from this sheet
        // reports here.
        val holder = PlayerHolder.instance
        holder?.getSession()?.let { session ->
            session.listener = timerListener
        }
        // Only an existing session without a running timer shows the picker
        val currentSession = PlayerHolder.instance?.getSession()
        if (currentSession != null && currentSession.countDownTimer == null) {
            updateTimerState(false)
        } else {
            with (binding.progressBar) {
                updateTimerState(true)
                val playerHolder: PlayerHolder? = PlayerHolder.instance
                playerHolder?.getSession()?.let { session ->
                    with (binding.footerText) {
                        // The time left is read as milliseconds and rounded up like the tick
                        // text, e.g. 61200 becomes 01:02.
                        text = DateUtils.formatElapsedTime(ceil((session.durationMillis - session.elapsed) / 1000f)
                            .toLong())
                    }
                    progressMax = session.durationMillis.toFloat()
                    setProgressWithAnimation((session.durationMillis - session.elapsed).toFloat(),
                        500)
                }
            }
        }
    }

    // The session outlives this sheet: its ticks stop reaching the sheet once the view is gone.
    override fun onDestroyView() {
        // The listener is cleared only if the session still holds this sheet's listener, so one
        // set by another instance is left alone.
        PlayerHolder.instance?.getSession()?.let { session ->
            if (session.listener == timerListener) session.listener = null
        }
        super.onDestroyView()
    }

    /**
     * true shows the panel and hides the container; false does the reverse, so only one of the two
     * is visible.
     */
    fun updateTimerState(isStarted: Boolean) {
        with (binding.container) {
            visibility = if (isStarted) View.GONE else View.VISIBLE
        }
        with (binding.panel) {
            visibility = if (isStarted) View.VISIBLE else View.GONE
        }
    }
}
