/*
 * Plays a feed's stream with MediaPlayer, drawing video into a TextureView that it creates itself.
 * play() sets playState and requests audio focus. It then either resumes the existing player or
 * sends a PSApiPlay request, whose PlayResponseListener builds the player and whose
 * PreparedListener starts it. Those listeners and the focus handler check isPlayable(), so
 * callbacks arriving after pause() or stop() do nothing. load() must set the media first, since
 * play() does nothing without it.
 */
package app.player2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.media.MediaPlayer
import android.view.Surface
import android.view.TextureView
import androidx.media.player.model.MediaItemModel
import scanner.remote.api.feed.PSApiPlay

/**
 * A class that implements local media playback using [MediaPlayer]
 */
internal class VideoPlayer(val context: Context) : Playback, AudioManager.OnAudioFocusChangeListener {

    var audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    @JvmField
    var playState = STATE_PAUSED
    /**
     * play() does nothing while this is null.
     */
    var currentMedia: MediaItemModel? = null
    /**
     * Set to false only by a duck loss, and AUDIOFOCUS_GAIN restarts playback only then. After
     * pause() or a full focus loss it is true, so regaining focus does not resume.
     */
    var resumeOnFocus = true

    var mediaPlayer: MediaPlayer? = null
    @JvmField
    var callback: Playback.PlaybackCallback? = null
    /**
     * Set by PreparedListener and cleared by release(); getPosition and getDuration return 0 until
     * it is set.
     */
    var prepared = false
    /**
     * Created once and reused; each play() overwrites its feedId parameter.
     */
    var apiRequest: PSApiPlay? = null

    /**
     * Written here in release() and by PlayResponseListener when it registers noisyReceiver.
     */
    @Volatile
    var receiverRegistered = false

    val noisyFilter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
    val noisyReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Pause the playback when audio becomes noisy
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action) {
                if (isPlayable()) {
                    pause()
                }
            }
        }
    }

    val surfaceListener: TextureView.SurfaceTextureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture,
                                               width: Int,
                                               height: Int) {
            // A repeated callback with the same texture is ignored, so no second Surface is
            // created for it.
            if (surfaceTexture == this@VideoPlayer.surfaceTexture) return
            this@VideoPlayer.surfaceTexture = surfaceTexture
            mediaPlayer?.setSurface(Surface(this@VideoPlayer.surfaceTexture))
        }

        override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture,
                                                 width: Int,
                                                 height: Int) = Unit

        // Returning false tells TextureView not to release the texture, and the reference in
        // surfaceTexture is kept.
        override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean = false

        override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) = Unit
    }
    var surfaceTexture: SurfaceTexture? = null

    /**
     * PlayResponseListener installs this on each new MediaPlayer, so replacing it affects only
     * players created afterwards.
     */
    var videoSizeListener: MediaPlayer.OnVideoSizeChangedListener = EmptyVideoSizeListener.INSTANCE

    var textureView: TextureView? = null

    init {
        textureView = TextureView(context).apply {
            this.surfaceTextureListener = surfaceListener
        }
    }

    /**
     * Example: playState is 0 while the player is still preparing, so isPlaying is false and 2
     * (buffering) is reported.
     */
    override fun getState(): Int {
        return if (playState == STATE_PLAYING) {
            if (mediaPlayer?.isPlaying == true) {
                STATE_PLAYING
            } else {
                STATE_BUFFERING
            }
        } else {
            playState
        }
    }

    fun isPlayable() = playState.run {
        equals(STATE_BUFFERING) || equals(STATE_PLAYING)
    }

    override fun play() {
        // Requests audio focus and starts playback, fetching the stream first when no player exists yet
        if (currentMedia != null) {
            // Set before the request is sent, so isPlayable() is true when the response and the
            // prepared callback arrive.
            playState = STATE_PLAYING
            audioManager.requestAudioFocus(this,
                                           AudioManager.STREAM_MUSIC,
                                           AudioManager.AUDIOFOCUS_GAIN)
            // An existing player is resumed directly; a released one needs a new stream URL from
            // the API.
            if (mediaPlayer != null) {
                startPlayback()
            } else {
                if (apiRequest == null) {
                    apiRequest = PSApiPlay()
                }
                apiRequest
                        ?.apply {
                            params["feedId"] = currentMedia?.id
                                    .toString()
                        }
                apiRequest
                        ?.execute(PlayResponseListener(this))
            }
        }
    }

    override fun pause() {
        playState = STATE_PAUSED
        // Passes true so that regaining focus later does not restart playback on its own.
        pauseInternal(true)
        audioManager.abandonAudioFocus(this)
    }

    /**
     * The previous player is released so the next play fetches a URL for the new media.
     * playState is left unchanged.
     */
    override fun load(mediaModel: MediaItemModel) {
        currentMedia = mediaModel
        release()
    }

    /**
     * Needed when switching media or stopping. The next play() sees a null mediaPlayer and
     * requests a URL again.
     */
    fun release() {
        if (receiverRegistered) {
            try {
                if (receiverRegistered) {
                    context.unregisterReceiver(noisyReceiver)
                    receiverRegistered = false
                }
            } catch (e: Exception) {
            }
        }
        mediaPlayer?.run {
            stop()
            reset()
            release()
            mediaPlayer = null
        }
        prepared = false
    }

    /**
     * Returns 0 until the player is prepared.
     */
    override fun getPosition(): Long {
        return if (prepared &&
                mediaPlayer != null
        ) {
            requireNotNull(mediaPlayer)
                    .currentPosition
                    .toLong()
        } else {
            0
        }
    }

    override fun getDuration(): Long {
        return if (prepared &&
                mediaPlayer != null
        ) {
            requireNotNull(mediaPlayer)
                    .duration
                    .toLong()
        } else {
            0
        }
    }

    /**
     * Releases the player and receiver. playState 4 makes any late network reply or prepared
     * callback a no-op.
     */
    override fun stop() {
        playState = STATE_STOPPED
        release()
        audioManager.abandonAudioFocus(this)
    }

    fun setCallback(callback: Playback.PlaybackCallback) {
        this.callback = callback
    }

    /**
     * Reattaches the current surface in case the texture changed while paused.
     */
    fun startPlayback() {
        surfaceTexture?.let {
            mediaPlayer?.setSurface(Surface(it))
        }
        resumeOnFocus = true
        mediaPlayer?.start()
        playState = STATE_PLAYING
    }

    /**
     * Each loss branch acts only when a player exists and playback is wanted.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                if (!resumeOnFocus) {
                    startPlayback()
                }
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                if (mediaPlayer != null) {
                    if (isPlayable()) {
                        pauseInternal(true)
                    }
                }
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                if (mediaPlayer != null) {
                    if (isPlayable()) {
                        pauseInternal(true)
                    }
                }
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> if (mediaPlayer != null) {
                if (isPlayable()) {
                    // False marks this as a duck, so the next AUDIOFOCUS_GAIN restarts playback.
                    pauseInternal(false)
                }
            }
        }
    }

    fun pauseInternal(resume: Boolean) {
        resumeOnFocus = resume
        mediaPlayer?.pause()
        playState = STATE_PAUSED
    }

    /**
     * getState() reports these numbers. They match NotificationController's constants for playing,
     * buffering and stopped.
     */
    companion object {
        private const val STATE_PLAYING = 0
        private const val STATE_PAUSED = 1
        private const val STATE_BUFFERING = 2
        private const val STATE_STOPPED = 4
    }
}
