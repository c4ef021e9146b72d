package app.timer

import android.os.Bundle
import android.os.CountDownTimer
import android.text.format.DateUtils
import androidx.core.utils.NotifyUtils
import androidx.customview.RecordingView

/**
 * The recording timer of users who have not paid: it shows the time recorded and ends the
 * recording after LIMIT_MILLIS.
 */
class RecordTimer(private val recordingView: RecordingView) : CountDownTimer(LIMIT_MILLIS, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        recordingView.binding.labelSecond.text =
            DateUtils.formatElapsedTime((LIMIT_MILLIS - millisUntilFinished) / 1000L)
    }

    override fun onFinish() {
        val bundle = Bundle()
        bundle.putBoolean("EXTRAS_IS_RECORDING", false)
        NotifyUtils.sendNotify(recordingView.context, "NOTIFY_RECORD_AUDIO", bundle)
    }

    companion object {
        const val LIMIT_MILLIS = 60_000L
    }
}
