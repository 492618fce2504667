package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

/**
 * The stored video-edit conversations. Every query and delete is scoped to one userId.
 */
@Dao
interface VideoModifierConversationDao {
    /** A conversation with the same userId and conversationId is replaced. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: VideoModifierConversation)

    /** The user's conversations, most recently updated first. */
    @Query("SELECT * FROM video_modifier_conversation WHERE userId = ? ORDER BY updatedAt DESC")
    suspend fun listForUser(userId: Int): List<VideoModifierConversation>

    @Query("SELECT * FROM video_modifier_conversation WHERE userId = ? AND conversationId = ?")
    suspend fun getById(userId: Int, conversationId: String): VideoModifierConversation?

    @Query("DELETE FROM video_modifier_conversation WHERE userId = ? AND conversationId = ?")
    suspend fun deleteById(userId: Int, conversationId: String)

    /** Keeps the user's [limit] most recently updated conversations and deletes the rest. */
    @Query("DELETE FROM video_modifier_conversation WHERE userId = ? AND conversationId NOT IN (SELECT conversationId FROM video_modifier_conversation WHERE userId = ? ORDER BY updatedAt DESC LIMIT ?)")
    suspend fun trimToLimit(userId: Int, limit: Int)

    /** Saves the conversation and then trims the user's list to [limit], in one transaction. */
    @Transaction
    suspend fun upsertInTransaction(item: VideoModifierConversation, limit: Int) {
        insert(item)
        trimToLimit(item.userId, limit)
    }
}
