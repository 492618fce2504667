package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

/** Room implementation of [AgentDao]. */
class AgentDaoImpl(private val database: RoomDatabase) : AgentDao {

    private val insertAdapter = object : EntityInsertAdapter<AgentSessionEntity>() {
        // With INSERT OR REPLACE, a row that conflicts on a unique constraint is replaced rather
        // than failing the insert.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `agent_sessions` (`sessionId`,`runId`,`lastEventId`,`lastSequence`,`messagesJson`,`updatedAt`) VALUES (?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: AgentSessionEntity) {
            statement.bindText(1, entity.sessionId)
            entity.runId?.let { statement.bindText(2, it) } ?: statement.bindNull(2)
            entity.lastEventId?.let { statement.bindText(3, it) } ?: statement.bindNull(3)
            statement.bindLong(4, entity.lastSequence)
            statement.bindText(5, entity.messagesJson)
            statement.bindLong(6, entity.updatedAt)
        }
    }

    override suspend fun insert(session: AgentSessionEntity) {
        performSuspending(database, false, true) { insertAdapter.insert(it, session) }
    }

    /** Zero gives an empty list; in SQLite a negative limit means no limit. */
    override suspend fun getRecentSessions(limit: Int): List<AgentSessionEntity> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM agent_sessions ORDER BY updatedAt DESC LIMIT ?").use { statement ->
                statement.bindLong(1, limit.toLong())
                val read = sessionReader(statement)
                buildList { while (statement.step()) add(read()) }
            }
        }

    override suspend fun getSession(sessionId: String): AgentSessionEntity? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM agent_sessions WHERE sessionId = ? LIMIT 1").use { statement ->
                statement.bindText(1, sessionId)
                val read = sessionReader(statement)
                if (statement.step()) read() else null
            }
        }

    override suspend fun deleteAll() {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM agent_sessions").use { it.step() }
        }
    }

    /**
     * Column indexes are looked up by name before stepping, so they do not depend on the column
     * order of SELECT *. Only runId and lastEventId are read as nullable.
     */
    private fun sessionReader(statement: SQLiteStatement): () -> AgentSessionEntity {
        val sessionId = getColumnIndexOrThrow(statement, "sessionId")
        val runId = getColumnIndexOrThrow(statement, "runId")
        val lastEventId = getColumnIndexOrThrow(statement, "lastEventId")
        val lastSequence = getColumnIndexOrThrow(statement, "lastSequence")
        val messagesJson = getColumnIndexOrThrow(statement, "messagesJson")
        val updatedAt = getColumnIndexOrThrow(statement, "updatedAt")
        return {
            AgentSessionEntity(
                sessionId = statement.getText(sessionId),
                runId = if (statement.isNull(runId)) null else statement.getText(runId),
                lastEventId = if (statement.isNull(lastEventId)) null else statement.getText(lastEventId),
                lastSequence = statement.getLong(lastSequence),
                messagesJson = statement.getText(messagesJson),
                updatedAt = statement.getLong(updatedAt),
            )
        }
    }
}
