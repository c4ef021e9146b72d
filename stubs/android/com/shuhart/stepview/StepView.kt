package com.shuhart.stepview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Stand-in for the StepView UI library, which is not available here: it shows the current step,
 * counted from 1, and whether the steps are done.
 */
class StepView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    private var step = 0

    init {
        go(0, false)
    }

    fun go(step: Int, animate: Boolean) {
        this.step = step
        text = "Step ${step + 1}"
    }

    fun done(done: Boolean) {
        text = if (done) "Step ${step + 1} · done" else "Step ${step + 1}"
    }
}
