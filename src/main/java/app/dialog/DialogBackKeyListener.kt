/*
 * Dismisses a DialogFragment when Back is released.
 */
package app.dialog

import android.content.DialogInterface
import android.view.KeyEvent
import androidx.fragment.app.DialogFragment

/**
 * Back closes the sheet.
 */
internal class DialogBackKeyListener(private val fragment: DialogFragment) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Acting only on ACTION_UP handles each press once. Returning false leaves other keys to
        // the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            fragment.dismiss()
            return true
        }
        return false
    }
}
