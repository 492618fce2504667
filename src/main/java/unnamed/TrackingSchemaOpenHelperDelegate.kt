/*
 * Room open-delegate for a database holding a single tracking table. It creates the schema on a
 * fresh database, drops it when asked to drop all tables, and checks on open that the table on
 * disk matches the expected layout. Room calls these hooks with the given SQLiteConnection. onOpen
 * hands the connection to the database's invalidation tracker, and onPreMigrate removes FTS sync
 * triggers before migrations run.
 */
package unnamed

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.daltarel.freepik.features.track.framework.local.database.SessionTrackingDataBase_Impl

/**
 * Version 3 with two hashes; the first must equal the identity_hash that createAllTables stores in
 * room_master_table.
 */
internal class TrackingSchemaOpenHelperDelegate(
    private val database: SessionTrackingDataBase_Impl,
) : RoomOpenDelegate(3, "16e4bf53905c88413d75231b31ba5418", "4bdee801e7a0c785646128774e671d95") {

    public override fun createAllTables(connection: SQLiteConnection) {
        // The composite primary key allows one row per pair of userId and actionId.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tracking` (`userId` INTEGER NOT NULL, `actionId` INTEGER NOT NULL, `weightFeedback` INTEGER NOT NULL, `weightReview` INTEGER NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`userId`, `actionId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the schema's identity hash so that a later open can compare it with the hash
        // passed to the constructor.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '16e4bf53905c88413d75231b31ba5418')")
    }

    public override fun dropAllTables(connection: SQLiteConnection) {
        // Only the tracking table is dropped; room_master_table is left in place.
        connection.execSQL("DROP TABLE IF EXISTS `tracking`")
    }

    public override fun onCreate(connection: SQLiteConnection) {
    }

    public override fun onOpen(connection: SQLiteConnection) {
        database.initInvalidationTracker(connection)
    }

    public override fun onPostMigrate(connection: SQLiteConnection) {
    }

    public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsTracking: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // primaryKeyPosition 1 and 2 follow the order in PRIMARY KEY(`userId`, `actionId`), and 0
        // marks non-key columns. Every column is INTEGER NOT NULL with no default, matching
        // createAllTables.
        _columnsTracking.put("userId", TableInfo.Column(name = "userId", type = "INTEGER", notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = 1))
        _columnsTracking.put("actionId", TableInfo.Column(name = "actionId", type = "INTEGER", notNull = true, primaryKeyPosition = 2, defaultValue = null, createdFrom = 1))
        _columnsTracking.put("weightFeedback", TableInfo.Column(name = "weightFeedback", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columnsTracking.put("weightReview", TableInfo.Column(name = "weightReview", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columnsTracking.put("count", TableInfo.Column(name = "count", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        val _foreignKeysTracking: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTracking: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTracking = TableInfo("tracking", _columnsTracking, _foreignKeysTracking, _indicesTracking)
        val _existingTracking = TableInfo.read(connection, "tracking")
        // A mismatch with the table read from disk fails validation, and the message shows both
        // the expected and the found layouts.
        if (!_infoTracking.equals(_existingTracking)) {
            return RoomOpenDelegate.ValidationResult(false, "tracking(com.daltarel.freepik.features.track.framework.local.database.entity.UserTrackingEntity).\n Expected:\n" + _infoTracking + "\n Found:\n" + _existingTracking)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
