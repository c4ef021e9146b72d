package androidx.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A plan button of the subscription screen: it shows the plan's price and whether it is the one
 * picked.
 */
class ButtonSubsView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    fun setButtonStatus(selected: Boolean) {
        isSelected = selected
    }

    fun setPrice(price: String) {
        text = price
    }
}
