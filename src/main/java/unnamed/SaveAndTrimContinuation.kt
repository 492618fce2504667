package unnamed

/**
 * Returns a deferred action; nothing runs until the lambda is invoked. It then saves the
 * conversation and trims the user's list to [limit] in one transaction.
 */
internal fun VideoModifierConversationDaoImpl.SaveAndTrimContinuation(
    conversation: VideoModifierConversation,
    limit: Int
): suspend () -> Unit = {
    upsertInTransaction(conversation, limit)
}
