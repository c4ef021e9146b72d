/*
 * Bound service that builds the player, queue, monitor and controller in onCreate and turns the
 * controller's events into local broadcasts and notification updates. The queue, monitor and
 * controller constructors each take parts built before them, so that order must hold. Clients
 * bind, get the service from MusicBinder, and reach its parts through the getters. onDestroy
 * cancels the timer, shuts down the monitor's executor, stops the player and hides the
 * notification.
 */
package androidx.media.player.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import androidx.core.utils.NotifyUtils
import androidx.media.player.model.MediaItemModel
import app.notification.NotificationController
import app.player.control.QueueController
import app.player.playlist.PlayQueue
import app.player.progress.PlaybackMonitor
import app.player2.VideoPlayer
import app.timer.SleepTimer

/**
 * Plays the queued feeds. It owns the player, the queue and its monitor, the sleep timer and the
 * notification, and tells the player view what happens through local broadcasts.
 */
class MusicService : Service() {
    /**
     * Set in onCreate; reading any of these before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var player: VideoPlayer
    private lateinit var queueController: QueueController
    private lateinit var progressUpdater: PlaybackMonitor
    private lateinit var session: SleepTimer
    private lateinit var notificationController: NotificationController
    /**
     * Created with the service, before onCreate, but it touches player and progressUpdater only
     * when updatePlaybackState is called.
     */
    private val mediaSession = MediaSession()

    override fun onCreate() {
        super.onCreate()
        player = VideoPlayer(this)
        val queue = PlayQueue(player)
        progressUpdater = PlaybackMonitor(queue)
        queueController = QueueController(queue, progressUpdater)
        session = SleepTimer(this)
        notificationController = NotificationController(this)
        // A new current item is loaded into the player, which fetches its stream when started.
        queue.listeners.add(object : PlayQueue.QueueListener {
            override fun onQueueChanged(playQueue: PlayQueue) {}

            override fun onItemChanged(playQueue: PlayQueue) {
                val item = playQueue.currentItem
                // The check against player.currentMedia stops a reload when the same item is
                // reported again; a null item leaves the player as it is.
                if (item != null && item != player.currentMedia) {
                    player.load(item)
                }
            }
        })
        queueController.listener = object : QueueController.Listener {
            override fun onItemChanged(mediaItemModel: MediaItemModel) {
                notify("NOTIFY_PLAYER_METADATA_CHANGED", Bundle().apply { putParcelable("EXTRAS_METADATA", mediaItemModel) })
                notificationController.show(mediaItemModel, queue.playbackState)
            }

            override fun onProgress(position: Long, duration: Long) {
                notify("NOTIFY_PLAYER_DURATION_CHANGED", Bundle().apply {
                    putLong("EXTRAS_CURRENT_DURATION", position)
                    putLong("EXTRAS_DURATION", duration)
                })
            }

            override fun onQueueChanged(arrayList: ArrayList<MediaItemModel>) {
                notify("NOTIFY_PLAYER_QUEUE_CHANGED", Bundle().apply { putParcelableArrayList("EXTRAS_METADATA_LIST", arrayList) })
            }

            override fun onStateChanged(state: Int, index: Int, count: Int) {
                notify("NOTIFY_PLAYER_CONTROL_STATE_CHANGED", Bundle().apply { putInt("EXTRAS_STATE", state) })
                // The notification is refreshed only while the queue has a current item; with
                // none, only the broadcast goes out.
                queue.currentItem?.let { notificationController.show(it, state) }
            }
        }
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers registered with it in this process get
     * these events.
     */
    private fun notify(action: String, bundle: Bundle) = NotifyUtils.sendNotify(this, action, bundle)

    override fun onBind(intent: Intent): IBinder = MusicBinder()

    override fun onDestroy() {
        session.cancel()
        // When executor is null the shutdown call is skipped.
        progressUpdater.executor?.shutdown()
        player.stop()
        notificationController.hide()
        super.onDestroy()
    }

    fun getQueueController() = queueController

    fun getProgressUpdater() = progressUpdater

    fun getSession() = session

    fun getMediaSession() = mediaSession

    inner class MusicBinder : Binder() {
        /**
         * Hands a client in the same process the service itself, so it calls the service's methods
         * directly.
         */
        fun getService(): MusicService = this@MusicService
    }

    /**
     * Brings playback in step with a queue that was just set: the current item starts playing and
     * the monitor reports its state.
     */
    inner class MediaSession {
        fun updatePlaybackState() {
            player.play()
            progressUpdater.startUpdates()
        }
    }
}
