/*
 * Listener for playback lifecycle events: start, progress with position, completion, seek, cancel
 * and stop.
 */
package unnamed

interface PlaybackCallback {
    fun onStart()
    fun onProgress(currentPosition: Long, details: ProgressDetails)
    fun onComplete()
    fun onSeek(newPosition: Long)
    fun onCancel()
    fun onStop()
}
