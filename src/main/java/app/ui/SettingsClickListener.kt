package app.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.utils.AppUtils
import androidx.core.utils.RedirectUtils
import app.player.PlayerActivity
import app.player.view.ShareClickListener
import app.setting.SettingInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.policeScanner.PoliceScannerRadio.R

/**
 * Opens what a settings row names: the remove-ads row (type 4) the subscription sheet, the other
 * rows by their SettingInfo id.
 */
class SettingsClickListener(private val fragment: SettingsFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val row = fragment.items[position]
        val manager = fragment.parentFragmentManager
        if (row.type == 4) {
            SubscriptionFragment().show(manager, "javaClass")
            return
        }
        val context = fragment.requireContext()
        when ((row.data as? SettingInfo)?.id) {
            13 -> RecordingFragment().show(manager, "javaClass")
            12 -> SleepTimerFragment().show(manager, "javaClass")
            1 -> RateFragment().show(manager, "javaClass")
            2 -> ShareClickListener((fragment.requireActivity() as PlayerActivity).playerView).onClick(view)
            // Feedback goes by mail to whomever the user picks.
            3 -> context.startActivity(Intent.createChooser(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.feedback) + " - " + AppUtils.getAppName(context)),
                context.getString(R.string.feedback)))
            // The privacy policy and terms of use are linked from the app's store page.
            4 -> RedirectUtils.toPlayStore(context)
        }
    }
}
