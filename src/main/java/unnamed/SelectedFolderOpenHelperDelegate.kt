/*
 * Supplies the schema callbacks that Room invokes for a version 1 database holding one table,
 * selected_folder. They cover table creation and dropping, the steps before and after a migration,
 * setup on each open, and validation of the live table against the expected columns. The identity
 * hash written into room_master_table must equal the one passed to the constructor, so the two
 * change together with the schema.
 */
package unnamed

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.daltarel.freepik.features.projects.framework.local.database.SelectedFolderDatabase_Impl

class SelectedFolderOpenHelperDelegate(
    val db: SelectedFolderDatabase_Impl
) : RoomOpenDelegate(
    version = 1,
    identityHash = "c1b97176a6bba086445a4eed9e28a012",
    legacyIdentityHash = "7b6d014e279a3427201a89b71778da1c"
) {
    override fun createAllTables(connection: SQLiteConnection) {
        // id is the only primary key column; parentId, parentReference and deletedAt are the only
        // nullable columns, and onValidateSchema must match these exactly.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `selected_folder` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `reference` TEXT NOT NULL, `userId` INTEGER NOT NULL, `parentId` INTEGER, `parentReference` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `isPublic` INTEGER NOT NULL, `totalFiles` INTEGER NOT NULL, `totalFolders` INTEGER NOT NULL, `type` TEXT NOT NULL, `shared` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Keeps a single row at id 42 that holds the schema identity hash, which Room compares on
        // open; OR REPLACE keeps a rerun from adding a second row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c1b97176a6bba086445a4eed9e28a012')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        // Drops only selected_folder and leaves room_master_table in place.
        connection.execSQL("DROP TABLE IF EXISTS `selected_folder`")
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        // Attaches this connection to the database's invalidation tracker so that table change
        // tracking works on it.
        db.initInvalidationTracker(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes any full-text-search sync triggers before migration steps run.
        dropFtsSyncTriggers(connection)
    }

    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // The expected schema is built column by column, and equality with TableInfo.read requires
        // the same names, types, nullability and key positions.
        val oldMap = mutableMapOf<String, TableInfo.Column>()
        // primaryKeyPosition 1 puts id first in the key; the other columns use 0, meaning they are
        // not in the key.
        oldMap.put("id", TableInfo.Column(name = "id", type = "INTEGER", notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = 1))
        oldMap.put("name", TableInfo.Column(name = "name", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        oldMap.put("reference", TableInfo.Column(name = "reference", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        oldMap.put("userId", TableInfo.Column(name = "userId", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        oldMap.put("parentId", TableInfo.Column(name = "parentId", type = "INTEGER", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        oldMap.put("parentReference", TableInfo.Column(name = "parentReference", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        oldMap.put("createdAt", TableInfo.Column(name = "createdAt", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        oldMap.put("updatedAt", TableInfo.Column(name = "updatedAt", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        oldMap.put("deletedAt", TableInfo.Column(name = "deletedAt", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        oldMap.put("isPublic", TableInfo.Column(name = "isPublic", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        oldMap.put("totalFiles", TableInfo.Column(name = "totalFiles", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        oldMap.put("totalFolders", TableInfo.Column(name = "totalFolders", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        oldMap.put("type", TableInfo.Column(name = "type", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        oldMap.put("shared", TableInfo.Column(name = "shared", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        // Both sets are empty, so a live table with any foreign key or index fails validation.
        val oldForeignKeys = mutableSetOf<TableInfo.ForeignKey>()
        val oldIndices = mutableSetOf<TableInfo.Index>()
        val oldInfo = TableInfo("selected_folder", oldMap, oldForeignKeys, oldIndices)
        val newInfo = TableInfo.read(connection, "selected_folder")
        // A mismatch returns a failed result carrying both descriptions instead of throwing.
        if (oldInfo != newInfo) {
            return RoomOpenDelegate.ValidationResult(false,
                "selected_folder(com.daltarel.freepik.features.projects.framework.local.entity.SelectedFolderEntity).\n Expected:\n$oldInfo\n Found:\n$newInfo")
        }
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
