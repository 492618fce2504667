/*
 * Supplies the schema callbacks for a version-3 SQLite database with one `tracking` table keyed by
 * userId and actionId. createAllTables builds that table and Room's master table and records the
 * same hash passed to the superclass, while dropAllTables removes only `tracking`. Each open
 * starts the owning database's invalidation tracker, FtsTriggers.drop runs after migration, and
 * onValidateSchema compares the live table with the expected columns.
 */
package unnamed

import com.daltarel.freepik.features.track.framework.local.database.SessionTrackingDataBase_Impl
import java.util.LinkedHashMap
import java.util.LinkedHashSet

class TrackingDatabaseCallback(
    val database: SessionTrackingDataBase_Impl,
) : DatabaseOpenDelegate(3, "16e4bf53905c88413d75231b31ba5418", "4bdee801e7a0c785646128774e671d95") {
    override fun createAllTables(frameworkSQLiteDatabase: DbConnection) {
        // Every CREATE uses IF NOT EXISTS, so running this against an existing file leaves the
        // tables as they are.
        ContinuationErrors.executeStatements(frameworkSQLiteDatabase, frameworkSQLiteDatabase, "CREATE TABLE IF NOT EXISTS `tracking` (`userId` INTEGER NOT NULL, `actionId` INTEGER NOT NULL, `weightFeedback` INTEGER NOT NULL, `weightReview` INTEGER NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`userId`, `actionId`))", frameworkSQLiteDatabase, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row with id 42, so a rerun overwrites the hash instead
        // of adding a row.
        SqlConnections.exec(frameworkSQLiteDatabase, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '16e4bf53905c88413d75231b31ba5418')")
    }

    override fun dropAllTables(frameworkSQLiteDatabase: DbConnection) {
        // room_master_table is not dropped here, so its hash row survives until createAllTables
        // replaces it.
        SqlConnections.exec(frameworkSQLiteDatabase, "DROP TABLE IF EXISTS `tracking`")
    }

    override fun onCreate(frameworkSQLiteDatabase: DbConnection) {
    }

    override fun onOpen(frameworkSQLiteDatabase: DbConnection) {
        // Runs on every open, so change tracking is set up for each connection the delegate opens.
        this.database.initInvalidationTracker(frameworkSQLiteDatabase)
    }

    override fun onPreMigrate(frameworkSQLiteDatabase: DbConnection) {
    }

    override fun onPostMigrate(frameworkSQLiteDatabase: DbConnection) {
        FtsTriggers.drop(frameworkSQLiteDatabase)
    }

    // Compares the expected `tracking` table schema with the one found in the database
    override fun onValidateSchema(db: DbConnection): DatabaseOpenDelegate.ValidationOutcome {
        val hashMap = LinkedHashMap<String, TableSchema.ColumnSpec>()
        // The leading number matches each column's place in PRIMARY KEY(userId, actionId): 1 and
        // 2, with 0 for the non-key columns.
        hashMap.put("userId", TableSchema.ColumnSpec(1, "userId", "INTEGER", null, true, 1))
        hashMap.put("actionId", TableSchema.ColumnSpec(2, "actionId", "INTEGER", null, true, 1))
        hashMap.put("weightFeedback", TableSchema.ColumnSpec(0, "weightFeedback", "INTEGER", null, true, 1))
        hashMap.put("weightReview", TableSchema.ColumnSpec(0, "weightReview", "INTEGER", null, true, 1))
        hashMap.put("count", TableSchema.ColumnSpec(0, "count", "INTEGER", null, true, 1))
        val foreignKeysSet: Set<Any> = LinkedHashSet()
        val indicesSet: Set<Any> = LinkedHashSet()
        val fragment = TableSchema("tracking", hashMap, foreignKeysSet, indicesSet)
        val read = TableSchema.Reader.read(db, "tracking")
        // Validation passes only when the schema read from the database equals the expected one;
        // otherwise the message shows both, labelled Expected and Found.
        return if (fragment != read) DatabaseOpenDelegate.ValidationOutcome(false, "tracking(com.daltarel.freepik.features.track.framework.local.database.entity.UserTrackingEntity).\n Expected:\n" + fragment + "\n Found:\n" + read) else DatabaseOpenDelegate.ValidationOutcome(true, null)
    }
}
