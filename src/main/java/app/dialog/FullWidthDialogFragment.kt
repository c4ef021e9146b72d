/*
 * Base dialog fragment whose window, once started, spans the screen width, wraps its content
 * height and has a transparent background.
 */
package app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import androidx.fragment.app.DialogFragment

open class FullWidthDialogFragment : DialogFragment() {
    override fun onStart() {
        super.onStart()

        // Stretch the dialog across the full width of the screen
        val dialogWindow = dialog!!.window!!
        val layoutParams = dialogWindow.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT

        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Assigning the attributes back to the window is what applies the new width and height.
        dialog!!.window!!.attributes = layoutParams
    }
}
