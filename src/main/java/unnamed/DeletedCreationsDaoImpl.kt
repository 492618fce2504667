/*
 * Room-backed store of deleted creation ids and their deletion times, implementing
 * PlaybackRepository. Every method runs through performSuspending on the given database, with
 * reads as read-only and writes inside a transaction. Inserts go through one shared adapter that
 * replaces rows on conflict. The other queries are prepared on each call and closed by use.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

class DeletedCreationsDaoImpl(
    private val database: RoomDatabase
) : PlaybackRepository  {
    override suspend fun insertAll(entities: List<DeletedCreation>) {
        // The flags run the block as a writable transaction, so a batch insert either commits
        // fully or not at all.
        performSuspending(database, false, true) { _connection ->
            __insertAdapterOfDeletedCreation.insert(_connection, entities)
        }
    }

    /**
     * The field is declared after insertAll but is set during construction, so it is ready before
     * any method can be called.
     */
    private val __insertAdapterOfDeletedCreation = DeletedCreationInsertAdapter()

    override suspend fun insert(entity: DeletedCreation) {
        performSuspending(database, false, true) { _connection ->
            __insertAdapterOfDeletedCreation.insert(_connection, entity)
        }
    }

    /**
     * Returns creationId once for each matching row, so an empty list means the id is not
     * recorded.
     */
    override suspend fun findIds(creationId: String): List<String> {
        return performSuspending(database, true, false) { c ->
            c.prepare("SELECT creationId FROM deleted_creations WHERE creationId = ?").use { stmt ->
                val list = mutableListOf<String>()
                stmt.bindText(1, creationId)
                while (stmt.step()) {
                    list.add(stmt.getText(0))
                }
                list
            }
        }
    }

    override suspend fun getAllIds(): List<String> {
        return performSuspending(database, true, false) { c ->
            c.prepare("SELECT creationId FROM deleted_creations ORDER BY deletedAt DESC").use { stmt ->
                val list = mutableListOf<String>()
                while (stmt.step()) {
                    list.add(stmt.getText(0))
                }
                list
            }
        }
    }

    override suspend fun deleteByIds(ids: List<String>) {
        performSuspending(database, false, true) { c ->
            val placeholders = ids.joinToString(",") { "?" }
            c.prepare("DELETE FROM deleted_creations WHERE creationId IN ($placeholders)").use { stmt ->
                for (i in ids.indices) {
                    stmt.bindText(i + 1, ids[i])
                }
                // A single step runs the DELETE; the statement returns no rows to iterate.
                stmt.step()
            }
        }
    }

    override suspend fun getAll(): List<DeletedCreation> {
        return performSuspending(database, true, false) { c ->
            c.prepare("SELECT creationId, deletedAt FROM deleted_creations").use { stmt ->
                val list = mutableListOf<DeletedCreation>()
                while (stmt.step()) {
                    list.add(DeletedCreation(stmt.getText(0), stmt.getLong(1)))
                }
                list
            }
        }
    }

    override suspend fun deleteOlderThan(olderThan: Long): Int {
        // The count is read on the same connection inside the same transaction, right after the
        // delete runs.
        return performSuspending(database, false, true) { c ->
            c.prepare("DELETE FROM deleted_creations WHERE deletedAt < ?").use { stmt ->
                stmt.bindLong(1, olderThan)
                stmt.step()
            }
            getTotalChangedRows(c)
        }
    }

    private class DeletedCreationInsertAdapter : EntityInsertAdapter<DeletedCreation>() {
        /**
         * REPLACE means that recording an id again overwrites the stored row on a key conflict
         * instead of failing.
         */
        override fun createQuery(): String = "INSERT OR REPLACE INTO `deleted_creations` (`creationId`,`deletedAt`) VALUES (?,?)"

        override fun bind(statement: SQLiteStatement, entity: DeletedCreation) {
            statement.bindText(1, entity.creationId)
            statement.bindLong(2, entity.deletedAt)
        }
    }
}
