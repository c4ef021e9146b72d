package androidx.customview

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.RecordingBinding
import com.policeScanner.PoliceScannerRadio.R

/**
 * The indicator shown while the playing feed is recorded: an animation, the time recorded and,
 * for users who have not paid, the limited timer.
 */
class RecordingView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    @JvmField val binding: RecordingBinding
    @JvmField var recordTimer: CountDownTimer? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_recording_view, this, true)
        binding = RecordingBinding(getChildAt(0) as ConstraintLayout, findViewById(R.id.airpods),
            findViewById(R.id.timer), findViewById(R.id.textRecording), findViewById(R.id.text))
    }
}
