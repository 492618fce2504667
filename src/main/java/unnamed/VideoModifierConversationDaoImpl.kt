/*
 * Persists video modifier conversations in the video_modifier_conversation table through Room,
 * where every query filters by userId and the by-id calls also filter by conversationId. Writes
 * bind an entity's eight fields in the column order of the insert query, with messages turned into
 * text by a ListConverter and read back through the same converter, so both directions must stay
 * in step. Reads run read-only and writes inside a transaction through performSuspending, and each
 * hand-prepared statement is closed in a finally block even when binding or mapping throws.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

internal class VideoModifierConversationDaoImpl(
    __db: RoomDatabase
) : VideoModifierConversationDao {
    /**
     * Database every statement in this class runs against; set once in init from the constructor
     * argument of the same name.
     */
    private val __db: RoomDatabase

    /**
     * Adapter built in init that fills an INSERT OR REPLACE statement from one entity; insert is
     * its only user here.
     */
    private val __insertAdapterOfVideoModifierConversation: EntityInsertAdapter<VideoModifierConversation>

    /**
     * Shared by the insert binding and both read paths, so messages are written and parsed with
     * the same format.
     */
    private val __listConverter: ListConverter = ListConverter()

    init {
        this.__db = __db
        this.__insertAdapterOfVideoModifierConversation = object :
            EntityInsertAdapter<VideoModifierConversation>() {
            // Placeholder positions 1 to 8 follow the column list in createQuery; adding or
            // reordering a column means changing both together.
            override fun bind(statement: SQLiteStatement, entity: VideoModifierConversation) {
                // The Int userId is stored as a 64-bit integer and narrowed back with toInt when
                // read.
                statement.bindLong(1, entity.userId.toLong())
                statement.bindText(2, entity.conversationId)
                statement.bindText(3, entity.title)
                statement.bindLong(4, entity.updatedAt)
                statement.bindText(5, __listConverter.fromList(entity.messages))
                // The three optional columns bind SQL NULL when the field is null, and the readers
                // turn NULL back into null through isNull.
                val _tmpModelId: String? = entity.modelId
                if (_tmpModelId == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpModelId)
                }
                val _tmpResolution: String? = entity.resolution
                if (_tmpResolution == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpResolution)
                }
                val _tmpAspectRatio: String? = entity.aspectRatio
                if (_tmpAspectRatio == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpAspectRatio)
                }
            }

            // With OR REPLACE, a row that breaks a uniqueness constraint replaces the stored one
            // instead of making the insert fail.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `video_modifier_conversation` (`userId`,`conversationId`,`title`,`updatedAt`,`messages`,`modelId`,`resolution`,`aspectRatio`) VALUES (?,?,?,?,?,?,?,?)"
        }
    }

    /**
     * Runs as a write, not read-only and inside a transaction; the adapter prepares, binds and
     * steps the insert on the given connection.
     */
    override suspend fun insert(item: VideoModifierConversation): Unit = performSuspending(__db,
        false, true) { _connection ->
        __insertAdapterOfVideoModifierConversation.insert(_connection, item)
    }

    /**
     * Returns all of the user's rows, most recently updated first; an empty list when the user has
     * none.
     */
    override suspend fun listForUser(userId: Int): List<VideoModifierConversation> {
        val _sql: String =
            "SELECT * FROM video_modifier_conversation WHERE userId = ? ORDER BY updatedAt DESC"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, userId.toLong())
                // Indexes are looked up by name in the SELECT * result, so a missing column throws
                // here before any row is read.
                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
                val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversationId")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfMessages: Int = getColumnIndexOrThrow(_stmt, "messages")
                val _columnIndexOfModelId: Int = getColumnIndexOrThrow(_stmt, "modelId")
                val _columnIndexOfResolution: Int = getColumnIndexOrThrow(_stmt, "resolution")
                val _columnIndexOfAspectRatio: Int = getColumnIndexOrThrow(_stmt, "aspectRatio")
                val _result: MutableList<VideoModifierConversation> = mutableListOf()
                // Each step moves to the next row until none is left; the constructor arguments
                // follow the entity's field order.
                while (_stmt.step()) {
                    val _item: VideoModifierConversation
                    _item =
                        VideoModifierConversation(_stmt.getLong(_columnIndexOfUserId).toInt(),
                            _stmt.getText(_columnIndexOfConversationId), _stmt.getText(_columnIndexOfTitle),
                            _stmt.getLong(_columnIndexOfUpdatedAt),
                            __listConverter.toList(_stmt.getText(_columnIndexOfMessages)), if (_stmt.isNull(_columnIndexOfModelId)) null else _stmt.getText(_columnIndexOfModelId),
                            if (_stmt.isNull(_columnIndexOfResolution)) null else _stmt.getText(_columnIndexOfResolution),
                            if (_stmt.isNull(_columnIndexOfAspectRatio)) null else _stmt.getText(_columnIndexOfAspectRatio))
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Looks up one conversation of one user; null when no row matches.
     */
    override suspend fun getById(
        userId: Int,
        conversationId: String,
    ): VideoModifierConversation? {
        val _sql: String =
            "SELECT * FROM video_modifier_conversation WHERE userId = ? AND conversationId = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, userId.toLong())
                _argIndex = 2
                _stmt.bindText(_argIndex, conversationId)
                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
                val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversationId")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfMessages: Int = getColumnIndexOrThrow(_stmt, "messages")
                val _columnIndexOfModelId: Int = getColumnIndexOrThrow(_stmt, "modelId")
                val _columnIndexOfResolution: Int = getColumnIndexOrThrow(_stmt, "resolution")
                val _columnIndexOfAspectRatio: Int = getColumnIndexOrThrow(_stmt, "aspectRatio")
                // Only the first row stepped is read, so if several rows match, the later ones are
                // ignored.
                val _result: VideoModifierConversation?
                if (_stmt.step()) {
                    _result =
                        VideoModifierConversation(_stmt.getLong(_columnIndexOfUserId).toInt(),
                            _stmt.getText(_columnIndexOfConversationId), _stmt.getText(_columnIndexOfTitle),
                            _stmt.getLong(_columnIndexOfUpdatedAt),
                            __listConverter.toList(_stmt.getText(_columnIndexOfMessages)), if (_stmt.isNull(_columnIndexOfModelId)) null else _stmt.getText(_columnIndexOfModelId),
                            if (_stmt.isNull(_columnIndexOfResolution)) null else _stmt.getText(_columnIndexOfResolution),
                            if (_stmt.isNull(_columnIndexOfAspectRatio)) null else _stmt.getText(_columnIndexOfAspectRatio))
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deletes the matching row, if any; a missing row raises no error and changes nothing.
     */
    override suspend fun deleteById(
        userId: Int,
        conversationId: String,
    ) {
        val _sql: String =
            "DELETE FROM video_modifier_conversation WHERE userId = ? AND conversationId = ?"
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, userId.toLong())
                _argIndex = 2
                _stmt.bindText(_argIndex, conversationId)
                // A single step executes the DELETE, which yields no rows.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Keeps only the user's limit most recently updated conversations and deletes the rest.
     * Example: five rows with updatedAt 10 to 50 and limit 3 keep 50, 40 and 30 and delete 20 and
     * 10. A limit of 0 empties the subquery, so every row of the user goes; a negative limit means
     * no bound in SQLite, so nothing is deleted.
     */
    override suspend fun trimToLimit(
        userId: Int,
        limit: Int,
    ) {
        val _sql: String =
            "DELETE FROM video_modifier_conversation WHERE userId = ? AND conversationId NOT IN (SELECT conversationId FROM video_modifier_conversation WHERE userId = ? ORDER BY updatedAt DESC LIMIT ?)"
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // userId is bound twice because it appears both in the outer DELETE and in the
                // subquery that picks the rows to keep.
                _stmt.bindLong(_argIndex, userId.toLong())
                _argIndex = 2
                _stmt.bindLong(_argIndex, userId.toLong())
                _argIndex = 3
                _stmt.bindLong(_argIndex, limit.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Runs the interface's default upsertInTransaction inside one Room transaction, so all of its
     * steps commit or roll back together.
     */
    override suspend fun upsertInTransaction(item: VideoModifierConversation, limit: Int): Unit =
        performInTransactionSuspending(__db) {
            super@VideoModifierConversationDaoImpl.upsertInTransaction(item, limit)
        }
}
