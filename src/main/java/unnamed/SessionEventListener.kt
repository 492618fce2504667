package unnamed

/**
 * A vn3 that also receives a no-argument callback for session events.
 */
interface SessionEventListener : vn3 {
    fun onSessionEvent()
}
