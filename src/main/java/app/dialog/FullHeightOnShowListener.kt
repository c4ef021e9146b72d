/*
 * Makes a bottom sheet fill the screen when its dialog is shown. It finds the sheet container,
 * sets its height to the screen height measured through the owning fragment's context, and expands
 * the behavior so the sheet does not open at its shorter peek height. If the container is missing,
 * nothing changes.
 */
package app.dialog

import android.content.DialogInterface
import android.widget.FrameLayout
import androidx.core.utils.SystemUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.policeScanner.PoliceScannerRadio.R

internal class FullHeightOnShowListener(private val fragment: InterstitialSheetFragment) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        val d = dialog as BottomSheetDialog
        val bottomSheetInternal = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheetInternal?.let {
            val behavior = BottomSheetBehavior.from(bottomSheetInternal)
            val layoutParams = it.layoutParams

            layoutParams.height = SystemUtils.getScreenHeight(fragment.requireContext())
            // The params must be set back on the view for the new height to take effect.
            it.layoutParams = layoutParams

            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
