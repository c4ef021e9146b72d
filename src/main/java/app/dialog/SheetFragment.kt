/*
 * Base bottom sheet styled with the app's bottom sheet theme, opened at full screen height through
 * FullHeightSheetOnShowListener and given a DialogBackKeyListener for key events.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.policeScanner.PoliceScannerRadio.R

open class SheetFragment : BottomSheetDialogFragment() {
    init {
        setStyle(STYLE_NORMAL, R.style.AppTheme_BottomSheetTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(FullHeightSheetOnShowListener(this))
        dialog.setOnKeyListener(DialogBackKeyListener(this))
        return dialog
    }
}
