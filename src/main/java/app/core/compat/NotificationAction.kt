package app.core.compat

import android.app.PendingIntent

/**
 * A button of a notification: its icon, title and the intent it sends.
 */
class NotificationAction(val icon: Int, val title: CharSequence, val intent: PendingIntent)
