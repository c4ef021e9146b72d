/*
 * Passes MediaPlayer's end-of-playback event on to PlaybackListener.onComplete.
 */
package app.recording

import android.media.MediaPlayer

class PlaybackCompletionListener(private val listener: PlaybackListener) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mediaPlayer: MediaPlayer) {
        listener.onComplete()
    }
}
