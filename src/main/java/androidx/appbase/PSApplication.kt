/*
 * Extends the shared application base so that, when the process starts, the app stores itself in a
 * static slot. It creates the billing manager once and loads it with one lifetime product id and
 * two subscription ids read from string resources. It then registers a runtime receiver for
 * screen-on, screen-off and unlock broadcasts.
 */
package androidx.appbase

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.core.base.BaseApplication

import com.policeScanner.PoliceScannerRadio.R

import app.billing.BillingManager

class PSApplication : BaseApplication() {
    companion object {
        var instance: PSApplication? = null
    }
    override fun onCreate() {
        super.onCreate()

        instance = this

        // A manager that already exists in the process is reused rather than replaced.
        if (BillingManager.instance == null)
            BillingManager.instance = BillingManager()
        BillingManager.instance?.apply {
            load(this@PSApplication, getString(R.string.subs_forever), arrayListOf(
                getString(R.string.subs_onemonth),
                getString(R.string.subs_sixmonths)
            ))
        }

        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_SCREEN_ON)
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF)
        intentFilter.addAction(Intent.ACTION_USER_PRESENT)
        // The receiver is declared below, but Kotlin runs property initializers while the object
        // is built, before onCreate, so it is already set here.
        registerReceiver(screenStateReceiver, intentFilter)
    }

    private val screenStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                // Screen state changes are received but trigger no action.
                Intent.ACTION_SCREEN_OFF, Intent.ACTION_USER_PRESENT -> Unit
            }
        }
    }
}
