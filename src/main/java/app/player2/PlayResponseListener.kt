/*
 * Handles the reply to the play request that VideoPlayer.play() sends. It registers the
 * noisy-audio receiver once, then creates or resets the owner's MediaPlayer. It points that player
 * at the returned URL and starts asynchronous preparation, which PreparedListener continues.
 */
package app.player2

import android.media.AudioManager
import android.media.MediaPlayer
import android.view.Surface
import app.network.Response as ApiResponse
import app.network.ResponseCallback
import scanner.remote.api.feed.PSApiPlay
import java.io.IOException

internal class PlayResponseListener(private val owner: VideoPlayer) : ResponseCallback {
    override fun onResponse(response: ApiResponse) {
        // Assumes the response is a PlayResponse; any other type throws ClassCastException.
        val playResponse = response as PSApiPlay.PlayResponse
        try {
            if (!owner.receiverRegistered) {
                owner.context.registerReceiver(owner.noisyReceiver, owner.noisyFilter)
                owner.receiverRegistered = true
            }
        } catch (e: Exception) {
        }

        val url = playResponse.url
        // A reply arriving after pause() or stop() is dropped, because isPlayable() is then false.
        if (owner.isPlayable() && url != null) {
            if (owner.mediaPlayer == null) {
                owner.mediaPlayer = MediaPlayer().apply {
                    // Attaches the surface only if the texture already exists; otherwise
                    // surfaceListener attaches it once it becomes available.
                    owner.surfaceTexture?.let {
                        setSurface(Surface(it))
                    }
                    setOnCompletionListener(CompletionListener(owner))
                    setOnErrorListener(PlaybackErrorListener(owner))
                    setOnPreparedListener(PreparedListener(owner))
                    setOnVideoSizeChangedListener(owner.videoSizeListener)
                }
            } else {
                try {
                    // Reset returns a reused player to the idle state, which setDataSource
                    // requires.
                    owner.mediaPlayer?.reset()
                } catch (e: Exception) {
                }
            }

            try {
                requireNotNull(owner.mediaPlayer)
                        .apply {
                            setAudioStreamType(AudioManager.STREAM_MUSIC)
                            setDataSource(url)
                            prepareAsync()
                        }
            } catch (e: IOException) {
                // An IOException from setDataSource ends the item through the callback, which must
                // be set.
                requireNotNull(owner.callback)
                        .onFinished()
            }
        }
    }
}
