/*
 * Supplies Room with the schema steps for a version 1 database that has one table of integer ids.
 * It creates and drops that table, sets up invalidation tracking when the database opens, and on
 * validation checks that the table on disk matches the expected shape. createAllTables also stores
 * the identity hash in room_master_table, using the same value the constructor passes as its first
 * hash. Room can then compare the stored hash with the one it expects.
 */
package unnamed

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.daltarel.freepik.features.collections.framework.local.room.ResourcesUserCollectedDatabase_Impl

internal class UserResourcesCollectedOpenHelperDelegate(
    @JvmField val database: ResourcesUserCollectedDatabase_Impl,
) : RoomOpenDelegate(1, "25b80349b0ad3995ee182662005c9abd", "0ad1fb844e78eb32b251228fb1e3058d") {
    override fun createAllTables(connection: SQLiteConnection) {
        // The id column is both NOT NULL and the primary key, which onValidateSchema expects as
        // notNull = true with primaryKeyPosition = 1.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user_resources_collected_table` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed row id 42 keeps a single hash row, however many times
        // this runs.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '25b80349b0ad3995ee182662005c9abd')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `user_resources_collected_table`")
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        // Called on every open, so the database's invalidation tracker is set up for this
        // connection.
        database.initInvalidationTracker(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsUserResourcesCollectedTable = LinkedHashMap<String, TableInfo.Column>()
        _columnsUserResourcesCollectedTable["id"] = TableInfo.Column(name = "id", type = "INTEGER", notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = 1)
        val _infoUserResourcesCollectedTable = TableInfo("user_resources_collected_table", _columnsUserResourcesCollectedTable, LinkedHashSet<TableInfo.ForeignKey>(), LinkedHashSet<TableInfo.Index>())
        val _existingUserResourcesCollectedTable = TableInfo.read(connection, "user_resources_collected_table")
        // Any difference in columns, types, nullability, key position, foreign keys or indexes
        // makes this comparison fail. The failed result then carries both the expected and the
        // found table description for the error message.
        if (!_infoUserResourcesCollectedTable.equals(_existingUserResourcesCollectedTable)) {
            return RoomOpenDelegate.ValidationResult(false, "user_resources_collected_table(com.daltarel.freepik.data.local.entities.UserResourceCollectedEntity).\n" +
                    " Expected:\n" + _infoUserResourcesCollectedTable + "\n" +
                    " Found:\n" + _existingUserResourcesCollectedTable)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
