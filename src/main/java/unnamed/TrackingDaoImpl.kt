/*
 * Stores per-user, per-action tracking rows through Room. Each write runs in performSuspending
 * with false, true, meaning a writable connection inside a transaction. observeTracking instead
 * returns a Flow that re-runs its query whenever the tracking table changes. Every prepared
 * statement is closed in a finally block, whether the step succeeds or throws.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

@Suppress("UNCHECKED_CAST")
internal class TrackingDaoImpl(
    private val __db: RoomDatabase,
) : TrackingDao {
    /**
     * Built once in init and reused for every insert; its bind order must match the column list in
     * createQuery.
     */
    private val __insertionAdapterOfUserTrackingEntity: EntityInsertAdapter<UserTrackingEntity>

    init {
        this.__insertionAdapterOfUserTrackingEntity = object : EntityInsertAdapter<UserTrackingEntity>() {
            protected override fun createQuery(): String {
                // OR IGNORE makes SQLite skip, without an error, a row that would break a
                // uniqueness constraint, instead of failing or replacing it.
                return "INSERT OR IGNORE INTO `tracking` (`userId`,`actionId`,`weightFeedback`,`weightReview`,`count`) VALUES (?,?,?,?,?)"
            }

            protected override fun bind(statement: SQLiteStatement, entity: UserTrackingEntity) {
                // Int fields are widened to Long because SQLite statements bind integers as 64-bit
                // values.
                statement.bindLong(1, entity.userId.toLong())
                statement.bindLong(2, entity.actionId.toLong())
                statement.bindLong(3, entity.weightFeedback.toLong())
                statement.bindLong(4, entity.weightReview.toLong())
                statement.bindLong(5, entity.count.toLong())
            }
        }
    }

    public override suspend fun insertTracking(
        entity: UserTrackingEntity,
    ): Unit = performSuspending(
        __db, false, true,
        { _connection ->
            val _result = this@TrackingDaoImpl.__insertionAdapterOfUserTrackingEntity.insert(_connection, entity)
        },
    )

    /**
     * Casts actionId to INTEGER and tests an inclusive range. For example, start 10 and end 20
     * removes actionIds 10 through 20 for all users, while a start above the end removes nothing.
     */
    public override suspend fun deleteTrackingRange(
        actionIdStart: Int,
        actionIdEnd: Int,
    ): Unit = performSuspending(
        __db, false, true,
        { _connection ->
            val _sql: String =
                "DELETE FROM tracking WHERE CAST(actionId AS INTEGER) BETWEEN ? AND ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, actionIdStart.toLong())
                _argIndex = 2
                _stmt.bindLong(_argIndex, actionIdEnd.toLong())
                // One step runs the DELETE; it yields no rows.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        },
    )

    /**
     * Removes every row belonging to one user, across all actions.
     */
    public override suspend fun deleteTrackingForUser(
        userId: Int,
    ): Unit = performSuspending(
        __db, false, true,
        { _connection ->
            val _sql: String = "DELETE FROM tracking WHERE userId = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindLong(1, userId.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
        },
    )

    public override fun observeTracking(userId: Int): Flow<List<UserTrackingEntity>> {
        // Rows with count of zero or below are excluded, and the highest counts come first.
        val _sql: String = "SELECT * FROM tracking WHERE userId = ? AND count > 0 ORDER BY count DESC"
        // Listing "tracking" makes the Flow re-emit after changes to that table; false means the
        // query does not run in a transaction.
        return createFlow(__db, false, arrayOf<String>("tracking")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindLong(1, userId.toLong())
                // Columns are found by name once per run, so SELECT * ordering does not matter; a
                // missing column throws.
                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
                val _columnIndexOfActionId: Int = getColumnIndexOrThrow(_stmt, "actionId")
                val _columnIndexOfWeightFeedback: Int = getColumnIndexOrThrow(_stmt, "weightFeedback")
                val _columnIndexOfWeightReview: Int = getColumnIndexOrThrow(_stmt, "weightReview")
                val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
                val _result: MutableList<UserTrackingEntity> = ArrayList()
                while (_stmt.step()) {
                    val _item: UserTrackingEntity
                    val _tmpUserId: Int
                    // Each Long is narrowed to Int, keeping only the low 32 bits if a stored value
                    // is outside the Int range.
                    _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
                    val _tmpActionId: Int
                    _tmpActionId = _stmt.getLong(_columnIndexOfActionId).toInt()
                    val _tmpWeightFeedback: Int
                    _tmpWeightFeedback = _stmt.getLong(_columnIndexOfWeightFeedback).toInt()
                    val _tmpWeightReview: Int
                    _tmpWeightReview = _stmt.getLong(_columnIndexOfWeightReview).toInt()
                    val _tmpCount: Int
                    _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
                    _item = UserTrackingEntity(_tmpUserId, _tmpActionId, _tmpWeightFeedback, _tmpWeightReview, _tmpCount)
                    _result.add(_item)
                }
                // An empty list is emitted when the user has no rows with a positive count.
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deletes every row in the table, for all users.
     */
    public override suspend fun clearTracking(): Unit = performSuspending(
        __db, false, true,
        { _connection ->
            val _sql: String = "DELETE FROM tracking"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        },
    )
}
