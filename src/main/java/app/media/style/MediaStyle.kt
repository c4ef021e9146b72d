package app.media.style

import android.app.Notification
import android.app.PendingIntent
import app.core.compat.NotificationBuilder

/**
 * The media style of the playback notification: which of its actions show in the compact view.
 */
class MediaStyle {
    var actionsInCompactView = IntArray(0)
    var cancelButtonIntent: PendingIntent? = null

    fun setBuilder(builder: NotificationBuilder) {
        builder.style = this
    }

    /**
     * Indices beyond the builder's actions are left out.
     */
    fun build(actionCount: Int): Notification.MediaStyle =
        Notification.MediaStyle().setShowActionsInCompactView(*actionsInCompactView.filter { it < actionCount }.toIntArray())
}
