package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Agent chat sessions kept on the device (table `agent_sessions`), keyed by sessionId.
 */
@Dao
interface AgentDao {
    /** A session with the same sessionId is replaced. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(session: AgentSessionEntity)

    /** Newest sessions first, at most [limit] rows. */
    @Query("SELECT * FROM agent_sessions ORDER BY updatedAt DESC LIMIT ?")
    suspend fun getRecentSessions(limit: Int): List<AgentSessionEntity>

    /** The session with this id, or null when none is stored. */
    @Query("SELECT * FROM agent_sessions WHERE sessionId = ? LIMIT 1")
    suspend fun getSession(sessionId: String): AgentSessionEntity?

    @Query("DELETE FROM agent_sessions")
    suspend fun deleteAll()
}
