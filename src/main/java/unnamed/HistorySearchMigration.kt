/*
 * Creates, drops, opens and checks the SQLite schema for a Room database with one table of past
 * search queries, keyed by the query text and holding a creation time in milliseconds. Room calls
 * createAllTables on a new database and dropAllTables when tables must be rebuilt. It calls the
 * migrate hooks around a migration, onOpen once the connection is ready, and onValidateSchema to
 * compare the live table against the expected shape.
 */
package unnamed

import com.daltarel.freepik.features.searcher.framework.local.HistorySearchDatabase_Impl
import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Schema version 1; the first hash string is the same value that createAllTables writes into
 * room_master_table.
 */
class HistorySearchMigration(val db: HistorySearchDatabase_Impl) : RoomOpenDelegate(1, "ba838e1e6a1743dc41937b7234f6f863", "5bfa9e9383b8c5da866e920bc239dfe3") {
    public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `history_search_table` (`query_searched` TEXT NOT NULL, `creation_time_milli` INTEGER NOT NULL, PRIMARY KEY(`query_searched`))"
        )
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
        )
        // The identity hash always sits in row id 42, and INSERT OR REPLACE keeps that to a single
        // row if creation runs again.
        connection.execSQL(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ba838e1e6a1743dc41937b7234f6f863')"
        )
    }

    public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL(
            "DROP TABLE IF EXISTS `history_search_table`"
        )
    }

    /**
     * Removes any full-text-search sync triggers before a migration changes tables.
     */
    public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    public override fun onPostMigrate(connection: SQLiteConnection) {
    }

    /**
     * Passes the opened connection to the database object's invalidation tracker setup.
     */
    public override fun onOpen(connection: SQLiteConnection) {
        db.initInvalidationTracker(connection)
    }

    public override fun onCreate(connection: SQLiteConnection) {
    }

    public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsHistorySearchTable: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
        // Column arguments are name, SQL type, not-null, primary-key position (1 for the key
        // column, 0 for the other) and default value.
        _columnsHistorySearchTable.put("query_searched", TableInfo.Column("query_searched", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistorySearchTable.put("creation_time_milli", TableInfo.Column("creation_time_milli", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysHistorySearchTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesHistorySearchTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoHistorySearchTable: TableInfo = TableInfo("history_search_table", _columnsHistorySearchTable, _foreignKeysHistorySearchTable, _indicesHistorySearchTable)
        val _existingHistorySearchTable: TableInfo = TableInfo.read(connection, "history_search_table")
        // Any difference in columns, foreign keys or indices fails validation, and the message
        // prints both the expected and the found table.
        if (!_infoHistorySearchTable.equals(_existingHistorySearchTable)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "history_search_table(com.daltarel.freepik.data.local.entities.HistorySearchQueryEntity).\n Expected:\n" + _infoHistorySearchTable + "\n" + " Found:\n" + _existingHistorySearchTable
            )
        }
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
