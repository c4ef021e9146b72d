/*
 * Builds and posts the media-style playback notification for MusicService, and receives the
 * broadcasts its buttons send. show() registers this object as a receiver on its first call,
 * builds the notification with buildNotification() and posts it. It then moves the service into
 * the foreground while playing and out of it otherwise. hide() cancels the notification and undoes
 * the registration, and it is harmless to call repeatedly. onReceive() sends each action to the
 * shared PlayerHolder.instance, creating one when none exists.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.activity.MainActivity
import androidx.appbase.PSApplication
import androidx.core.app.NotificationCompat
import androidx.media.player.model.MediaItemModel
import androidx.media.player.service.MusicService
import app.player.progress.ExecutorStopper
import app.player.service.PlayerHolder
import androidx.media.app.NotificationCompat.MediaStyle
import com.policeScanner.PoliceScannerRadio.R

/**
 * Builds the playback notification and also receives its own button broadcasts. It is registered
 * as a receiver only while its notification shows.
 */
class NotificationController(private val service: MusicService) : BroadcastReceiver() {
    /**
     * Tracks the receiver registration and the shown notification. show() sets it once and
     * hide() clears it, so registerReceiver and unregisterReceiver stay paired.
     */
    private var isForeground: Boolean = false

    /**
     * Looked up once at construction; buildNotification, show, hide and init all post or cancel
     * through this instance.
     */
    private val notificationManager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * The actions and stopIntent are built once in init and reused by every buildNotification
     * call, so rebuilding for a state change creates no new PendingIntents.
     */
    private val pauseAction: NotificationCompat.Action?
    private val stopIntent: PendingIntent
    private val playAction: NotificationCompat.Action?

    private val stopAction: NotificationCompat.Action?

    init {
        // All three share NOTIFICATION_REQUEST_CODE but differ in intent action, so they are
        // distinct PendingIntents. FLAG_CANCEL_CURRENT replaces any earlier one with the same
        // action, and setPackage keeps each broadcast inside this app's package.
        val playIntent = PendingIntent.getBroadcast(service, NOTIFICATION_REQUEST_CODE, Intent(ACTION_PLAY).setPackage(service.packageName), PendingIntent.FLAG_CANCEL_CURRENT)
        val pauseIntent = PendingIntent.getBroadcast(service, NOTIFICATION_REQUEST_CODE, Intent(ACTION_PAUSE).setPackage(service.packageName), PendingIntent.FLAG_CANCEL_CURRENT)
        // Kept as a field because it also serves as the delete intent and the MediaStyle cancel
        // intent.
        stopIntent = PendingIntent.getBroadcast(service, NOTIFICATION_REQUEST_CODE, Intent(ACTION_STOP).setPackage(service.packageName), PendingIntent.FLAG_CANCEL_CURRENT)

        playAction = NotificationCompat.Action(R.drawable.ic_play, "Play", playIntent)
        pauseAction = NotificationCompat.Action(R.drawable.ic_stop, "Pause", pauseIntent)
        stopAction = NotificationCompat.Action(R.drawable.ic_cancel, "Stop", stopIntent)

        // Clears any notification already posted under NOTIFICATION_ID, so a new controller starts
        // with nothing shown.
        notificationManager.cancel(NOTIFICATION_ID)
    }

    /**
     * The channel is created lazily on API 26 and above, and only when absent. Once a channel
     * exists the system keeps its settings, so the silent sound applies only at first creation.
     */
    fun buildNotification(model: MediaItemModel, isPlaying: Boolean): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
                val channel = NotificationChannel(
                        CHANNEL_ID,
                        "Police Scanner",
                        NotificationManager.IMPORTANCE_DEFAULT)
                channel.setSound(null, null)
                notificationManager.createNotificationChannel(channel)
            }
        }
        val builder = NotificationCompat.Builder(service, CHANNEL_ID)
        builder.setVisibility(Notification.VISIBILITY_PUBLIC)
        builder.setSmallIcon(R.drawable.ic_logo_notification)
        // Launches activity from notification
        val clickIntent = Intent(PSApplication.instance, MainActivity::class.java)
        // An activity PendingIntent, so sharing the request code with the broadcast intents does
        // not make them collide.
        builder.setContentIntent(PendingIntent.getActivity(service, NOTIFICATION_REQUEST_CODE, clickIntent, PendingIntent.FLAG_CANCEL_CURRENT))
        // Swiping the notification away sends ACTION_STOP, which ends playback and runs hide().
        builder.setDeleteIntent(stopIntent)
        builder.setShowWhen(true)
        builder.setUsesChronometer(true)
        // add actions
        if (isPlaying) {
            // Pause or play goes first and stop second, so compact index 0 is the play/pause
            // toggle and index 1 is stop.
            if (pauseAction != null) {
                builder.addAction(pauseAction)
            }
        } else {
            if (playAction != null) {
                builder.addAction(playAction)
            }
        }
        if (stopAction != null) {
            builder.addAction(stopAction)
        }
        val style = MediaStyle()
        // These indices refer to the order of the actions added above, two entries at most.
        style.setShowActionsInCompactView(0, 1)
        // The MediaStyle cancel button sends the same stop broadcast as the stop action.
        style.setCancelButtonIntent(stopIntent)
        builder.setStyle(style)
        builder.setContentTitle(model.title)
        builder.setContentText(model.subtitle)
        // Ongoing only while playing, so the notification can be dismissed only when paused.
        builder.setOngoing(isPlaying)
        return builder.build()
    }

    /**
     * Each branch makes sure PlayerHolder.instance exists before using it. Play, next and previous
     * also return early when PSApplication.instance is null.
     */
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            ACTION_PAUSE -> {
                if (PlayerHolder.instance == null) {
                    PlayerHolder.instance = PlayerHolder()
                }
                val playerHolder = PlayerHolder.instance
                if (playerHolder != null) {
                    playerHolder.pause()
                } else {
                    return
                }
            }
            ACTION_STOP -> {
                if (PlayerHolder.instance == null) {
                    PlayerHolder.instance = PlayerHolder()
                }
                val playerHolder = PlayerHolder.instance
                if (playerHolder != null) {
                    val playerService = playerHolder.service
                    if (playerService != null) {
                        playerService.getQueueController().queue.playback.stop()
                        val progressUpdater = playerService.getProgressUpdater()
                        // Drops all pending progress callbacks first, so the ExecutorStopper
                        // posted 500 ms later is the only queued work on that handler.
                        progressUpdater.handler.removeCallbacksAndMessages(null)
                        progressUpdater.handler.postDelayed(ExecutorStopper(progressUpdater), 500L)
                    }
                }
                // Runs even when the holder has no service, so the notification and the receiver
                // registration are still dropped.
                hide()
            }
            ACTION_PLAY -> {
                if (PSApplication.instance == null) {
                    return
                }
                if (PlayerHolder.instance == null) {
                    PlayerHolder.instance = PlayerHolder()
                }
                val playerHolder = PlayerHolder.instance
                if (playerHolder != null) {
                    playerHolder.play()
                } else {
                    return
                }
            }
            ACTION_NEXT -> {
                if (PSApplication.instance == null) {
                    return
                }

                if (PlayerHolder.instance == null) {
                    PlayerHolder.instance = PlayerHolder()
                }

                val playerHolder = PlayerHolder.instance
                val playerService = playerHolder?.service
                if (playerService != null) {
                    playerService.getQueueController().queue.moveBy(1, true)
                } else {
                    return
                }
            }
            ACTION_PREVIOUS -> {
                if (PSApplication.instance == null) {
                    return
                }

                if (PlayerHolder.instance == null) {
                    PlayerHolder.instance = PlayerHolder()
                }

                val holder = PlayerHolder.instance
                val playerService = holder?.service
                if (playerService != null) {
                    playerService.getQueueController().queue.moveBy(-1, true)
                } else {
                    return
                }
            }
            else -> return
        }
    }

    /**
     * Any exception is printed and swallowed. If notify fails after registration, isForeground
     * stays true and the receiver stays registered until hide().
     */
    fun show(model: MediaItemModel, state: Int) {
        try {
            if (state == STATE_STOPPED) {
                hide()
                return
            }
            // Registration happens only on the first show after construction or after hide(), so
            // repeated updates do not register twice.
            if (!isForeground) {
                val filter = IntentFilter()
                filter.addAction(ACTION_PREVIOUS)
                filter.addAction(ACTION_PAUSE)
                filter.addAction(ACTION_PLAY)
                filter.addAction(ACTION_NEXT)
                filter.addAction(ACTION_STOP)
                service.registerReceiver(this, filter)
                isForeground = true
            }
            // State 0 or 2 counts as playing, for example buffering gives an ongoing notification
            // with a pause button. Any other non-stopped state, such as 1, shows play instead.
            val isPlaying = state == STATE_PLAYING || state == STATE_BUFFERING
            val notification = buildNotification(model, isPlaying)
            notificationManager.notify(NOTIFICATION_ID, notification)
            // startForeground is called on every playing update with the same id, so the service
            // stays in the foreground while playing; paused, the notification can be swiped away.
            if (isPlaying) service.startForeground(NOTIFICATION_ID, notification) else service.stopForeground(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The cancel always runs. Unregistering and stopForeground run only while isForeground is
     * true, so a second call does nothing more.
     */
    fun hide() {
        notificationManager.cancel(NOTIFICATION_ID)
        if (isForeground) {
            isForeground = false
            try {
                service.unregisterReceiver(this)
            } catch (e: IllegalArgumentException) {
                // receiver was not registered
            }

            // Passing true also removes the notification tied to the foreground service.
            service.stopForeground(true)
        }
    }

    /**
     * The state numbers match VideoPlayer's constants for playing, buffering and stopped.
     */
    companion object {
        private const val NOTIFICATION_ID = 104
        private const val NOTIFICATION_REQUEST_CODE = 6800
        private const val CHANNEL_ID = "POLICE_SCANNER_CHANNEL_ID"

        private const val ACTION_PREVIOUS = "ACTION_PREVIOUS"
        private const val ACTION_NEXT = "ACTION_NEXT"
        private const val ACTION_PLAY = "ACTION_PLAY"
        private const val ACTION_STOP = "ACTION_STOP"
        private const val ACTION_PAUSE = "ACTION_PAUSE"

        private const val STATE_PLAYING = 0
        private const val STATE_BUFFERING = 2
        private const val STATE_STOPPED = 4
    }

}
