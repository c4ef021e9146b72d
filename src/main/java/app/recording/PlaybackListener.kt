/*
 * Declares two callbacks: one for when playback finishes and one for when it fails.
 */
package app.recording

interface PlaybackListener {
    fun onComplete()
    fun onError()
}
