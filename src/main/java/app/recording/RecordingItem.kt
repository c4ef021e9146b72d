package app.recording

/**
 * A recorded file: its base name, path, the time it was made (as text) and its size in bytes.
 */
class RecordingItem(val id: String, val path: String, val timestamp: String, val fileSize: Long) {
    var isPlaying = false
}
