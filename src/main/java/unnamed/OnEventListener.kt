/*
 * Callback for an event source, its media controller and an integer playback state.
 */
package unnamed

interface OnEventListener {
    fun onEvent(
        event: EventSource,
        mediaController: MediaController,
        playbackState: Int
    )
}
