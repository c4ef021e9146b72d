/*
 * Sends a device registration request, saves first-launch data on the first run only, and then
 * always moves straight on to MainActivity, closing itself without waiting for the server's
 * answer.
 */
package androidx.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.core.base.BaseAppActivity
import androidx.core.utils.AppUtils
import androidx.core.utils.DateTimeUtils
import androidx.core.utils.PrefsUtils
import app.api.RegisterRequest
import app.register.ServerClientIdCallback

class SplashActivity : BaseAppActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ServerClientIdCallback keeps the id the server answers with; navigation never waits on
        // it.
        RegisterRequest().apply {
            params["model"] = Build.MODEL
            params["osVersion"] = Build.VERSION.RELEASE
            // The ANDROID_ID from secure settings is sent as the clientId.
            params["clientId"] = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            execute(ServerClientIdCallback)
        }
        with(PrefsUtils) {
            // The default of true makes the very first launch pass this check; writing false stops
            // it from running again.
            if (getBoolean("IS_FIRST_TIME_LAUNCH", true)) {
                putBoolean("IS_FIRST_TIME_LAUNCH", false)
                putString("INITIALIZE_DATE", DateTimeUtils.getToday())
                putInt(
                    "INITIALIZE_VERSION_CODE", AppUtils.getAppVersionCode(
                    this@SplashActivity
                )
                )
            }
        }
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the splash screen from the back stack, so Back from MainActivity does
        // not return here.
        finish()
    }
}
