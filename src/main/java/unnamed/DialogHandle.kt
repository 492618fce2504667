/*
 * Exposes a dialog's MediaItem2 content plus calls to dismiss it and clear state.
 */
package unnamed

interface DialogHandle {
    val dialogContent: MediaItem2
    fun dismiss()
    fun clearState()
}
