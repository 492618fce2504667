package unnamed

/** The signed-in user's stored video-edit conversations, newest first as the table lists them. */
class ConversationHistory(
    private val dao: VideoModifierConversationDao,
    private val userInfo: UserInfoDao,
) {
    /** Empty without a signed-in user. */
    suspend fun loadConversations(): List<ConversationItem> {
        val userId = userInfo.getUserId()?.toInt() ?: return emptyList()
        return dao.listForUser(userId).map { ConversationItem(it.conversationId, it.title, it.updatedAt) }
    }

    suspend fun deleteConversation(id: String) {
        val userId = userInfo.getUserId()?.toInt() ?: return
        dao.deleteById(userId, id)
    }
}
