package app.recording

import android.media.MediaPlayer
import java.io.IOException

/**
 * The one MediaPlayer that plays recordings; its owner creates, listens to and releases it.
 */
class RecordingPlayer private constructor() {
    var mediaPlayer: MediaPlayer? = null

    /**
     * Plays the file at path from its start; a file that cannot be read leaves the player idle.
     */
    fun play(path: String) {
        mediaPlayer?.apply {
            reset()
            try {
                setDataSource(path)
                prepare()
                start()
            } catch (e: IOException) {
                reset()
            }
        }
    }

    companion object {
        private val instance = RecordingPlayer()

        @JvmStatic
        fun getInstance() = instance
    }
}
