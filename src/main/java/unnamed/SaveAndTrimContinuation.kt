package unnamed

/**
 * Returns a deferred action; nothing runs until the lambda is invoked.
 */
fun VideoModifierConversationDaoImpl.SaveAndTrimContinuation(
    conversation: VideoModifierConversation,
    limit: Int
): suspend () -> Unit = {
    retryLoop(this, conversation, limit)
}
