/*
 * Keeps the selected folder in the selected_folder table. It offers a one-off read and a Flow that
 * runs the read again whenever Room marks that table as changed. Saves go through the insert
 * adapter, which replaces a row that has a conflicting key, and refresh empties the table. Both
 * reads share readSelected, which returns only the first row.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndex
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

/** Room implementation of [SelectedFolderDao]. */
class SelectedFolderRepository(private val database: RoomDatabase) : SelectedFolderDao {

    /**
     * One adapter instance is reused for every save.
     */
    private val __insertAdapterOfSelectedFolderEntity: EntityInsertAdapter<SelectedFolderEntity> =
        SelectedFolderInsertAdapter()

    override suspend fun refresh() {
        // Runs on a writable connection inside a transaction; the flags mean read-only false and
        // in-transaction true.
        performSuspending(database, false, true) { _connection ->
            val _stmt = _connection.prepare("DELETE FROM selected_folder")
            // The try/finally closes the prepared statement even when step throws.
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    override fun observeSelected(): Flow<SelectedFolderEntity?> {
        // The table list tells Room which invalidations run readSelected again. The flow emits
        // null while the table is empty.
        return createFlow(database, false, arrayOf("selected_folder")) { _connection ->
            readSelected(_connection)
        }
    }

    /**
     * Saving an entity whose key already exists overwrites that row instead of failing.
     */
    override suspend fun save(folder: SelectedFolderEntity) {
        performSuspending(database, false, true) { _connection ->
            __insertAdapterOfSelectedFolderEntity.insert(_connection, folder)
        }
    }

    override suspend fun update(folder: SelectedFolderEntity) {
        // super.update runs the default body from the SelectedFolderDao interface. Here it is
        // wrapped in one transaction, so its steps commit or roll back together.
        performInTransactionSuspending(database) {
            super.update(folder)
        }
    }

    /**
     * Unlike the writes, this runs read-only and outside a transaction.
     */
    override suspend fun load(): SelectedFolderEntity? = performSuspending(database, true, false) { _connection ->
        readSelected(_connection)
    }

    /** Reads the single stored selected folder row, or null when none exists. */
    private fun readSelected(connection: SQLiteConnection): SelectedFolderEntity? {
        // There is no ORDER BY, so if several rows exist, SQLite decides which one comes back.
        val _stmt = connection.prepare("SELECT * FROM selected_folder LIMIT 1")
        try {
            // Indices are looked up by column name, so the mapping does not depend on the table's
            // column order.
            val _columnIndexOfId = getColumnIndex(_stmt, "id")
            val _columnIndexOfName = getColumnIndex(_stmt, "name")
            val _columnIndexOfReference = getColumnIndex(_stmt, "reference")
            val _columnIndexOfUserId = getColumnIndex(_stmt, "userId")
            val _columnIndexOfParentId = getColumnIndex(_stmt, "parentId")
            val _columnIndexOfParentReference = getColumnIndex(_stmt, "parentReference")
            val _columnIndexOfCreatedAt = getColumnIndex(_stmt, "createdAt")
            val _columnIndexOfUpdatedAt = getColumnIndex(_stmt, "updatedAt")
            val _columnIndexOfDeletedAt = getColumnIndex(_stmt, "deletedAt")
            val _columnIndexOfIsPublic = getColumnIndex(_stmt, "isPublic")
            val _columnIndexOfTotalFiles = getColumnIndex(_stmt, "totalFiles")
            val _columnIndexOfTotalFolders = getColumnIndex(_stmt, "totalFolders")
            val _columnIndexOfType = getColumnIndex(_stmt, "type")
            val _columnIndexOfShared = getColumnIndex(_stmt, "shared")
            // With LIMIT 1, step() either reads the only row or returns false when the table is
            // empty, which yields null.
            if (!_stmt.step()) return null
            // Only parentId, parentReference and deletedAt are checked for NULL. Booleans are
            // stored as integers, and any nonzero value is true; the counts are narrowed to Int.
            return SelectedFolderEntity(
                _stmt.getLong(_columnIndexOfId),
                _stmt.getText(_columnIndexOfName),
                _stmt.getText(_columnIndexOfReference),
                _stmt.getLong(_columnIndexOfUserId),
                if (_stmt.isNull(_columnIndexOfParentId)) null else _stmt.getLong(_columnIndexOfParentId),
                if (_stmt.isNull(_columnIndexOfParentReference)) null else _stmt.getText(_columnIndexOfParentReference),
                _stmt.getText(_columnIndexOfCreatedAt),
                _stmt.getText(_columnIndexOfUpdatedAt),
                if (_stmt.isNull(_columnIndexOfDeletedAt)) null else _stmt.getText(_columnIndexOfDeletedAt),
                _stmt.getLong(_columnIndexOfIsPublic).toInt() != 0,
                _stmt.getLong(_columnIndexOfTotalFiles).toInt(),
                _stmt.getLong(_columnIndexOfTotalFolders).toInt(),
                _stmt.getText(_columnIndexOfType),
                _stmt.getLong(_columnIndexOfShared).toInt() != 0,
            )
        } finally {
            // Also runs on the early null return, so the statement is closed on every path.
            _stmt.close()
        }
    }
}
