package unnamed

/**
 * Util method to send the value of the given [AudioRestrictionMode] to the given [listener]
 */
fun audioModeNotifier(listener: AudioRestrictions.Listener, audioRestrictionMode: AudioRestrictionMode) {
    // The listener receives the mode's raw value, not the mode object.
    listener.onModeChanged(audioRestrictionMode.value)
}
