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

    /** Stores (or replaces) one conversation of the signed-in user; nothing without a user. */
    suspend fun saveConversation(id: String, title: String, messages: List<ConversationMessage>, modelId: String?, resolution: String?, aspectRatio: String?) {
        val userId = userInfo.getUserId()?.toInt() ?: return
        dao.insert(VideoModifierConversation(userId, id, title, System.currentTimeMillis(), messages, modelId, resolution, aspectRatio))
    }

    /** Null without a signed-in user or when the user has no such conversation. */
    suspend fun getConversation(id: String): VideoModifierConversation? {
        val userId = userInfo.getUserId()?.toInt() ?: return null
        return dao.getById(userId, id)
    }

    suspend fun deleteConversation(id: String) {
        val userId = userInfo.getUserId()?.toInt() ?: return
        dao.deleteById(userId, id)
    }
}
