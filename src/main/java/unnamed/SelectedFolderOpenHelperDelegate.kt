package unnamed

import com.daltarel.freepik.features.projects.framework.local.database.SelectedFolderDatabase_Impl

/**
 * identityHash must stay equal to the hash literal that onCreate writes into room_master_table.
 * Change both whenever the schema changes.
 */
class SelectedFolderOpenHelperDelegate(
    val db: SelectedFolderDatabase_Impl
) : ScreenComponent(
    version = 1,
    identityHash = "c1b97176a6bba086445a4eed9e28a012",
    legacyHash = "7b6d014e279a3427201a89b71778da1c"
) {
    override fun onCreate(connection: DatabaseConnection) {
        // Columns declared without NOT NULL (parentId, parentReference, deletedAt) must match the
        // false flags in validate.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `selected_folder` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `reference` TEXT NOT NULL, `userId` INTEGER NOT NULL, `parentId` INTEGER, `parentReference` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, `isPublic` INTEGER NOT NULL, `totalFiles` INTEGER NOT NULL, `totalFolders` INTEGER NOT NULL, `type` TEXT NOT NULL, `shared` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // This literal repeats identityHash; keep the two strings identical.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c1b97176a6bba086445a4eed9e28a012')")
    }

    override fun onStart(connection: DatabaseConnection) {
        // Drops selected_folder without copying any rows, so stored folders are lost when this
        // runs.
        connection.execSQL("DROP TABLE IF EXISTS `selected_folder`")
    }

    override fun onResume(connection: DatabaseConnection) {
    }

    override fun onPause(connection: DatabaseConnection) {
        // Hooks invalidation tracking to this connection.
        db.internalInitInvalidationTracker(connection)
    }

    override fun onStop(connection: DatabaseConnection) {
    }

    override fun onDestroy(connection: DatabaseConnection) {
        // Removes FTS sync triggers from this connection.
        RoomDbUtil.dropFtsSyncTriggers(connection)
    }

    /**
     * Compares the expected schema with the live table. Any difference fails validation, and the
     * message shows both schemas.
     */
    override fun validate(connection: DatabaseConnection): ScreenSnapshot {
        val oldMap = mutableMapOf<String, TableSchema.Column>()
        // id is the only column whose first argument is 1, matching PRIMARY KEY(`id`). The boolean
        // is false exactly for the nullable columns.
        oldMap.put("id", TableSchema.Column(1, "id", "INTEGER", null, true, 1))
        oldMap.put("name", TableSchema.Column(0, "name", "TEXT", null, true, 1))
        oldMap.put("reference", TableSchema.Column(0, "reference", "TEXT", null, true, 1))
        oldMap.put("userId", TableSchema.Column(0, "userId", "INTEGER", null, true, 1))
        oldMap.put("parentId", TableSchema.Column(0, "parentId", "INTEGER", null, false, 1))
        oldMap.put("parentReference", TableSchema.Column(0, "parentReference", "TEXT", null, false, 1))
        oldMap.put("createdAt", TableSchema.Column(0, "createdAt", "TEXT", null, true, 1))
        oldMap.put("updatedAt", TableSchema.Column(0, "updatedAt", "TEXT", null, true, 1))
        oldMap.put("deletedAt", TableSchema.Column(0, "deletedAt", "TEXT", null, false, 1))
        oldMap.put("isPublic", TableSchema.Column(0, "isPublic", "INTEGER", null, true, 1))
        oldMap.put("totalFiles", TableSchema.Column(0, "totalFiles", "INTEGER", null, true, 1))
        oldMap.put("totalFolders", TableSchema.Column(0, "totalFolders", "INTEGER", null, true, 1))
        oldMap.put("type", TableSchema.Column(0, "type", "TEXT", null, true, 1))
        oldMap.put("shared", TableSchema.Column(0, "shared", "INTEGER", null, true, 1))
        // No foreign keys or indices are expected, so adding either to the table without updating
        // these sets fails validation.
        val oldForeignKeys = mutableSetOf<TableSchema.ForeignKey>()
        val oldIndices = mutableSetOf<TableSchema.Index>()
        val oldInfo = TableSchema("selected_folder", oldMap, oldForeignKeys, oldIndices)
        val newInfo = TableSchema.read(connection, "selected_folder")
        if (oldInfo != newInfo) {
            return ScreenSnapshot(false,
                "selected_folder(com.daltarel.freepik.features.projects.framework.local.entity.SelectedFolderEntity).\n Expected:\n$oldInfo\n Found:\n$newInfo")
        }
        return ScreenSnapshot(true, null)
    }
}
