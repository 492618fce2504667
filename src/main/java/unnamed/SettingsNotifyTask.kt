/*
 * A queued task that passes the event's element, cast to PeerSettings, to the connection
 * listener's onSettings and then returns -1.
 */
package unnamed

class SettingsNotifyTask(
    name: String,
    val eventPubstate: PeerConnection,
    val event: GetCredentialRequestHolder
) : QueuedTask(name, true) {
    override fun runOnce(): Long {
        eventPubstate.listener.onSettings(eventPubstate, event.element as PeerSettings)
        return -1L
    }
}
