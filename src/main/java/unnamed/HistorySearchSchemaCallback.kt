/*
 * Defines the schema hooks for a Room-backed database with one table, history_search_table. Each
 * row holds a searched query as its primary key and a creation time in milliseconds. onCreate
 * creates the tables and records the identity string. onStart drops the data table, onPause sets
 * up invalidation tracking on the database object, and onDestroy drops sync triggers.
 * createSnapshot compares the table found on disk with the expected layout.
 */
package unnamed

import com.daltarel.freepik.features.searcher.framework.local.HistorySearchDatabase_Impl
import androidx.room.util.TableInfo

internal class HistorySearchSchemaCallback(private val database: HistorySearchDatabase_Impl) :
    ScreenComponent(1, "ba838e1e6a1743dc41937b7234f6f863", "5bfa9e9383b8c5da866e920bc239dfe3") {
    /**
     * Both CREATE statements use IF NOT EXISTS, so running them on an existing database leaves its
     * tables unchanged.
     */
    override fun onCreate(db: DatabaseConnection) {
        SupportStream.execSQL(
            db,
            "CREATE TABLE IF NOT EXISTS `history_search_table` (`query_searched` TEXT NOT NULL, `creation_time_milli` INTEGER NOT NULL, PRIMARY KEY(`query_searched`))"
        )
        SupportStream.execSQL(
            db,
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
        )
        // INSERT OR REPLACE with the fixed id 42 keeps a single master row and overwrites it each
        // time. The string stored is the same literal passed to ScreenComponent above.
        SupportStream.execSQL(
            db,
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ba838e1e6a1743dc41937b7234f6f863')"
        )
    }

    override fun onStart(db: DatabaseConnection) {
        // Only the data table is dropped here, and room_master_table is kept.
        SupportStream.execSQL(db, "DROP TABLE IF EXISTS `history_search_table`")
    }

    override fun onResume(db: DatabaseConnection) {
    }

    override fun onPause(db: DatabaseConnection) {
        database.initInvalidationTracker(db)
    }

    override fun onStop(db: DatabaseConnection) {
    }

    override fun onDestroy(db: DatabaseConnection) {
        FtsTriggers.dropSyncTriggers(db)
    }

    override fun createSnapshot(db: DatabaseConnection): ScreenSnapshot {
        val hashMap: MutableMap<String, TableInfo.Column> = linkedMapOf()
        hashMap["query_searched"] = TableInfo.Column(1, "query_searched", "TEXT", null, true, 1)
        hashMap["creation_time_milli"] = TableInfo.Column(0, "creation_time_milli", "INTEGER", null, true, 1)
        val foreignKeysSet: MutableSet<TableInfo.ForeignKey> = linkedSetOf()
        val indicesSet: MutableSet<TableInfo.Index> = linkedSetOf()
        // The expected table has no foreign keys and no indices.
        val expected = TableInfo("history_search_table", hashMap, foreignKeysSet, indicesSet)
        val existing = TableInfo.read(db, "history_search_table")
        // Any difference between the two layouts gives false, together with a message that prints
        // both of them.
        return if (expected == existing) {
            ScreenSnapshot(true, null)
        } else {
            ScreenSnapshot(false, "history_search_table(com.daltarel.freepik.data.local.entities.HistorySearchQueryEntity).\n Expected:\n$expected\n Found:\n$existing")
        }
    }
}
