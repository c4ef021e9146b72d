package app.core.compat

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import app.media.style.MediaStyle

/**
 * Collects a notification's parts and builds it with the platform's Notification.Builder.
 * notification holds the small icon, the delete intent and the flags.
 */
class NotificationBuilder(private val context: Context, private val channelId: String) {
    var visibility = Notification.VISIBILITY_PRIVATE
    val notification = Notification()
    var contentIntent: PendingIntent? = null
    var showWhen = false
    var usesChronometer = false
    val actions = ArrayList<NotificationAction>()
    var style: MediaStyle? = null
    private var contentTitle: CharSequence? = null
    private var contentText: CharSequence? = null

    fun setContentTitle(title: CharSequence?) {
        contentTitle = title
    }

    fun setContentText(text: CharSequence?) {
        contentText = text
    }

    fun setFlag(flag: Int, on: Boolean) {
        notification.flags = if (on) notification.flags or flag else notification.flags and flag.inv()
    }

    @Suppress("DEPRECATION")
    fun build(): Notification {
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Notification.Builder(context, channelId)
            else Notification.Builder(context)
        builder.setVisibility(visibility)
            .setSmallIcon(notification.icon)
            .setContentIntent(contentIntent)
            .setDeleteIntent(notification.deleteIntent)
            .setShowWhen(showWhen)
            .setUsesChronometer(usesChronometer)
            .setContentTitle(contentTitle)
            .setContentText(contentText)
        for (action in actions) {
            builder.addAction(Notification.Action.Builder(action.icon, action.title, action.intent).build())
        }
        style?.let { builder.setStyle(it.build(actions.size)) }
        return builder.build().also { it.flags = it.flags or notification.flags }
    }
}
