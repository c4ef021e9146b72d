/*
 * Opens a SheetFragment's bottom sheet at full screen height: the container's height becomes the
 * screen height taken from the fragment's context, and the behavior is expanded. When the
 * container cannot be found, the dialog is left as it is.
 */
package app.dialog

import android.content.DialogInterface
import android.widget.FrameLayout
import androidx.core.utils.SystemUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.policeScanner.PoliceScannerRadio.R

internal class FullHeightSheetOnShowListener(private val fragment: SheetFragment) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        val bottomSheetInternal = (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheetInternal?.let {
            val behavior = BottomSheetBehavior.from(bottomSheetInternal)
            val layoutParams = it.layoutParams

            layoutParams.height = SystemUtils.getScreenHeight(fragment.requireContext())
            it.layoutParams = layoutParams

            // Expanding after the resize shows the whole sheet rather than its peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
