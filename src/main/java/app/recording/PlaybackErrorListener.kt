package app.recording

import android.media.MediaPlayer

/**
 * Returns true, so MediaPlayer reports no completion after the error.
 */
class PlaybackErrorListener(private val listener: PlaybackListener) : MediaPlayer.OnErrorListener {
    override fun onError(mediaPlayer: MediaPlayer, what: Int, extra: Int): Boolean {
        listener.onError()
        return true
    }
}
