package unnamed

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.daltarel.freepik.features.videomodifier.framework.local.VideoModifierHistoryDatabase_Impl

/**
 * Creates and checks the video_modifier_conversation table of video_modifier_history.db. The identity hash is the MD5 of the
 * table's CREATE statement; it is written into room_master_table, so changing the table means
 * changing the hash too (the database is built with a destructive fallback).
 */
class VideoModifierHistoryOpenDelegate(private val database: VideoModifierHistoryDatabase_Impl) :
    RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {

    override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL(CREATE_CONVERSATIONS)
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `video_modifier_conversation`")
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
        columns.put("userId", TableInfo.Column(name = "userId", type = "INTEGER", notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = 1))
        columns.put("conversationId", TableInfo.Column(name = "conversationId", type = "TEXT", notNull = true, primaryKeyPosition = 2, defaultValue = null, createdFrom = 1))
        columns.put("title", TableInfo.Column(name = "title", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        columns.put("updatedAt", TableInfo.Column(name = "updatedAt", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        columns.put("messages", TableInfo.Column(name = "messages", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        columns.put("modelId", TableInfo.Column(name = "modelId", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        columns.put("resolution", TableInfo.Column(name = "resolution", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        columns.put("aspectRatio", TableInfo.Column(name = "aspectRatio", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        val expected = TableInfo("video_modifier_conversation", columns, mutableSetOf<TableInfo.ForeignKey>(), mutableSetOf<TableInfo.Index>())
        val existing = TableInfo.read(connection, "video_modifier_conversation")
        if (expected != existing) {
            return RoomOpenDelegate.ValidationResult(false, "video_modifier_conversation(unnamed.VideoModifierConversation).\n Expected:\n$expected\n Found:\n$existing")
        }
        return RoomOpenDelegate.ValidationResult(true, null)
    }

    private companion object {
        const val CREATE_CONVERSATIONS =
            "CREATE TABLE IF NOT EXISTS `video_modifier_conversation` (`userId` INTEGER NOT NULL, `conversationId` TEXT NOT NULL, `title` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, `messages` TEXT NOT NULL, `modelId` TEXT, `resolution` TEXT, `aspectRatio` TEXT, PRIMARY KEY(`userId`, `conversationId`))"
        const val IDENTITY_HASH = "eac2ebaf6a06eb53abca5643479ac6c9"
    }
}
