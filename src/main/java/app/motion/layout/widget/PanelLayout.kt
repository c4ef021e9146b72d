package app.motion.layout.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * A MotionLayout that moves a panel between its collapsed and expanded constraint sets and reports
 * the moves to a PanelListener.
 */
open class PanelLayout(context: Context, attrs: AttributeSet?) : MotionLayout(context, attrs) {

    interface PanelListener {
        fun onPanelSlide(layout: PanelLayout, startId: Int, endId: Int, progress: Float)
        fun onPanelHeightChanged(layout: PanelLayout, startId: Int, endId: Int)
        fun onPanelScrolled(layout: PanelLayout, triggerId: Int, positive: Boolean, progress: Float)
        fun onPanelStateChanged(layout: PanelLayout, stateId: Int)
    }

    fun setTransitionListener(listener: PanelListener) {
        setTransitionListener(object : TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) =
                listener.onPanelHeightChanged(this@PanelLayout, startId, endId)

            override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) =
                listener.onPanelSlide(this@PanelLayout, startId, endId, progress)

            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) =
                listener.onPanelStateChanged(this@PanelLayout, currentId)

            override fun onTransitionTrigger(motionLayout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) =
                listener.onPanelScrolled(this@PanelLayout, triggerId, positive, progress)
        })
    }
}
