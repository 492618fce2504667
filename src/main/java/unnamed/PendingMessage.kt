package unnamed

/** Text queued while a run is active; [isUser] marks a reply to a prompt rather than composer text. */
data class PendingMessage(val text: String, val isUser: Boolean, val timestamp: Long)
