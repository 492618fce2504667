/*
 * Room open delegate for the media generation database at schema version 4, covering its one
 * table, media_generation_jobs_table, keyed by jobId. Room calls createAllTables for a fresh
 * database and wraps migrations with onPreMigrate and onPostMigrate. It calls onValidateSchema to
 * compare the table on disk with the expected columns, and onOpen once the connection is ready.
 */
package unnamed

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.daltarel.freepik.features.create.framework.local.database.MediaGenerationDatabase_Impl

/**
 * The first hash given to RoomOpenDelegate must equal the identity_hash that createAllTables
 * writes; otherwise Room treats the stored schema as different.
 */
internal class MediaGenerationOpenCallback(
    val database: MediaGenerationDatabase_Impl,
) : RoomOpenDelegate(4, "9dfac304a0ce9b765f4e752f4467f573", "f30b4ba4592d0369cdeb6809160ef9b4") {

    override fun createAllTables(db: SQLiteConnection) {
        // The columns, types and NOT NULL flags here must match what onValidateSchema expects, or
        // every open fails validation.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `media_generation_jobs_table` (`jobId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `prompt` TEXT, `referenceUri` TEXT, `queueTimeMs` INTEGER NOT NULL, `generationTimeMs` INTEGER NOT NULL, `family` TEXT, PRIMARY KEY(`jobId`))"
        )
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Row 42 stores the identity hash, which Room reads back on later opens to detect a
        // changed schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9dfac304a0ce9b765f4e752f4467f573')")
    }

    /**
     * Only the data table is dropped; room_master_table is left in place.
     */
    override fun dropAllTables(db: SQLiteConnection) {
        db.execSQL("DROP TABLE IF EXISTS `media_generation_jobs_table`")
    }

    override fun onCreate(db: SQLiteConnection) {}

    override fun onOpen(db: SQLiteConnection) {
        // Attaches the invalidation tracker to this connection so that observers of the table are
        // told about writes.
        database.initInvalidationTracker(db)
    }

    override fun onPostMigrate(db: SQLiteConnection) {}

    override fun onPreMigrate(db: SQLiteConnection) {
        // Room's FTS sync triggers are removed before any migration steps run.
        dropFtsSyncTriggers(db)
    }

    override fun onValidateSchema(db: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val columns = mutableMapOf<String, TableInfo.Column>()
        // jobId is the only column with primaryKeyPosition 1, matching PRIMARY KEY(jobId); every
        // other column uses 0 to mark it as not part of the key.
        columns.put("jobId", TableInfo.Column(name = "jobId", type = "TEXT", notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = 1))
        columns.put("timestamp", TableInfo.Column(name = "timestamp", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        columns.put("prompt", TableInfo.Column(name = "prompt", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        columns.put("referenceUri", TableInfo.Column(name = "referenceUri", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        columns.put("queueTimeMs", TableInfo.Column(name = "queueTimeMs", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        columns.put("generationTimeMs", TableInfo.Column(name = "generationTimeMs", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        columns.put("family", TableInfo.Column(name = "family", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        val foreignKeys = mutableSetOf<TableInfo.ForeignKey>()
        val indices = mutableSetOf<TableInfo.Index>()
        val expectedSchema = TableInfo("media_generation_jobs_table", columns, foreignKeys, indices)
        val actualSchema = TableInfo.read(db, "media_generation_jobs_table")
        // Any difference in columns, types, nullability, keys or indices fails validation, and the
        // message names the entity class and gives both schemas.
        if (expectedSchema != actualSchema) {
            return RoomOpenDelegate.ValidationResult(false, "media_generation_jobs_table(com.daltarel.freepik.features.create.framework.local.database.model.MediaGenerationJobEntity).\n Expected:\n" + expectedSchema + "\n Found:\n" + actualSchema)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
