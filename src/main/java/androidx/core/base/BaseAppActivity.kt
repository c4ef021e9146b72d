/*
 * Open activity base that asks Google Play for update info each time it is created. When an update
 * is available and the immediate type is allowed, it launches the full-screen update flow from
 * this activity. The request is asynchronous: onCreate returns at once, and the flow starts later
 * from the success listener.
 */
package androidx.core.base

import android.os.Bundle

import androidx.annotation.Keep

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

@Keep
open class BaseAppActivity : BaseActivity() {

    private var appUpdateManager: AppUpdateManager? = null

    companion object {
        private const val REQUEST_CODE_UPDATE_APP_RESULT = 1118481
    }

    // Starts an immediate in-app update when the store reports one.
    private fun checkInAppUpdateImmediate() {
        val localAppUpdateManager: AppUpdateManager? = AppUpdateManagerFactory.create(this)
        appUpdateManager = localAppUpdateManager
        // The factory result is typed as nullable here, so this guard ends the check without an
        // update attempt if no manager is returned.
        if (localAppUpdateManager == null) return

        val appUpdateInfoTask = localAppUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
            ) {
                // Any exception while launching the flow is swallowed, so the activity goes on
                // normally without the update.
                try {
                    localAppUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo, AppUpdateType.IMMEDIATE, this, REQUEST_CODE_UPDATE_APP_RESULT
                    )
                } catch (_: Exception) {
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkInAppUpdateImmediate()
    }

}
