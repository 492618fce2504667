package unnamed

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.daltarel.freepik.features.agent.framework.local.AgentDatabase_Impl

/**
 * Creates and checks the agent_sessions table of agent.db. The identity hash is the MD5 of the
 * table's CREATE statement; it is written into room_master_table, so changing the table means
 * changing the hash too (the database is built with a destructive fallback).
 */
class AgentOpenDelegate(private val database: AgentDatabase_Impl) :
    RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {

    override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL(CREATE_SESSIONS)
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `agent_sessions`")
    }

    override fun onCreate(connection: SQLiteConnection) {}

    override fun onOpen(connection: SQLiteConnection) {
        database.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {}

    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val columns = mutableMapOf<String, TableInfo.Column>()
        columns.put("sessionId", TableInfo.Column(name = "sessionId", type = "TEXT", notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = 1))
        columns.put("runId", TableInfo.Column(name = "runId", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        columns.put("lastEventId", TableInfo.Column(name = "lastEventId", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        columns.put("lastSequence", TableInfo.Column(name = "lastSequence", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        columns.put("messagesJson", TableInfo.Column(name = "messagesJson", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        columns.put("updatedAt", TableInfo.Column(name = "updatedAt", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        val expected = TableInfo("agent_sessions", columns, mutableSetOf<TableInfo.ForeignKey>(), mutableSetOf<TableInfo.Index>())
        val existing = TableInfo.read(connection, "agent_sessions")
        if (expected != existing) {
            return RoomOpenDelegate.ValidationResult(false, "agent_sessions(unnamed.AgentSessionEntity).\n Expected:\n$expected\n Found:\n$existing")
        }
        return RoomOpenDelegate.ValidationResult(true, null)
    }

    private companion object {
        const val CREATE_SESSIONS =
            "CREATE TABLE IF NOT EXISTS `agent_sessions` (`sessionId` TEXT NOT NULL, `runId` TEXT, `lastEventId` TEXT, `lastSequence` INTEGER NOT NULL, `messagesJson` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`sessionId`))"
        const val IDENTITY_HASH = "36527929241cb2cf298e706874f89847"
    }
}
