package androidx.core.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager

object NotifyUtils {
    /**
     * Sends a local broadcast with the given action, carrying the bundle as extras.
     */
    @JvmStatic
    @JvmOverloads
    fun sendNotify(context: Context, action: String, bundle: Bundle? = null) {
        val intent = Intent(action)
        bundle?.let { intent.putExtras(it) }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}
