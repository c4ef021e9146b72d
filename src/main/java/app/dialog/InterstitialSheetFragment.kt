/*
 * Bottom sheet base that requests an interstitial ad once its view exists and shows it when the
 * sheet is dismissed, so the load is always requested before any show. onCreateDialog attaches the
 * full-height show listener and a back-key listener. When AdManager.get() returns null, no ad
 * calls are made.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mediation.ads.AdManager
import com.policeScanner.PoliceScannerRadio.R

open class InterstitialSheetFragment : BottomSheetDialogFragment() {
    init {
        setStyle(STYLE_NORMAL, R.style.AppTheme_BottomSheetTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(FullHeightOnShowListener(this))
        dialog.setOnKeyListener(DialogBackKeyListener(this))
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.let {
            AdManager.get()?.loadInterstitialAd(it)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activity?.let {
            AdManager.get()?.showInterstitialAd(it)
        }
    }
}
