package unnamed

import com.daltarel.freepik.features.create.framework.local.database.MediaGenerationDatabase_Impl

/**
 * The version and the two hashes are fixed. The first hash must match the identity row written in
 * onCreate.
 */
internal class MediaGenerationOpenCallback(
    val database: MediaGenerationDatabase_Impl,
) : ScreenComponent(4, "9dfac304a0ce9b765f4e752f4467f573", "f37458bd576a43d2dbd6c638f4bdd2fa") {

    override fun onCreate(db: SqliteConnection) {
        db.rawExecSQL(
            "CREATE TABLE IF NOT EXISTS `media_generation_jobs_table` (`jobId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `prompt` TEXT, `referenceUri` TEXT, `queueTimeMs` INTEGER NOT NULL, `generationTimeMs` INTEGER NOT NULL, `family` TEXT, PRIMARY KEY(`jobId`))"
        )
        db.rawExecSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Row 42 stores the identity hash. Keep it equal to the first hash passed to the
        // constructor.
        db.rawExecSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9dfac304a0ce9b765f4e752f4467f573')")
    }

    override fun onStart(db: SqliteConnection) {
        // Drops the jobs table and every stored job in it.
        db.rawExecSQL("DROP TABLE IF EXISTS `media_generation_jobs_table`")
    }

    override fun onResume(db: SqliteConnection) {}

    override fun onPause(db: SqliteConnection) {
        // Passes the opened connection to the database.
        database.onConnectionOpened(db)
    }

    override fun onStop(db: SqliteConnection) {}

    override fun onDestroy(db: SqliteConnection) {
        PostMigrationCleanup.run(db)
    }

    /**
     * Builds the expected schema and compares it with the live table. A mismatch yields false with
     * both schemas in the message.
     */
    override fun createSnapshot(db: SqliteConnection): ScreenSnapshot {
        val columns = mutableMapOf<String, TableSchema.Column>()
        // The first argument is 1 only for jobId, the table's sole primary key column, as in
        // CREATE TABLE.
        columns.put("jobId", TableSchema.Column(1, "jobId", "TEXT", null, true, 1))
        columns.put("timestamp", TableSchema.Column(0, "timestamp", "INTEGER", null, true, 1))
        // The boolean mirrors NOT NULL, so prompt, referenceUri and family are the only nullable
        // columns.
        columns.put("prompt", TableSchema.Column(0, "prompt", "TEXT", null, false, 1))
        columns.put("referenceUri", TableSchema.Column(0, "referenceUri", "TEXT", null, false, 1))
        columns.put("queueTimeMs", TableSchema.Column(0, "queueTimeMs", "INTEGER", null, true, 1))
        columns.put("generationTimeMs", TableSchema.Column(0, "generationTimeMs", "INTEGER", null, true, 1))
        columns.put("family", TableSchema.Column(0, "family", "TEXT", null, false, 1))
        val foreignKeys = mutableSetOf<TableSchema.ForeignKey>()
        val indices = mutableSetOf<TableSchema.Index>()
        val expectedSchema = TableSchema("media_generation_jobs_table", columns, foreignKeys, indices)
        val actualSchema = TableSchema.read(db, "media_generation_jobs_table")
        if (expectedSchema != actualSchema) {
            return ScreenSnapshot(false, "media_generation_jobs_table(com.daltarel.freepik.features.create.framework.local.database.model.MediaGenerationJobEntity).\n Expected:\n" + expectedSchema + "\n Found:\n" + actualSchema)
        }
        return ScreenSnapshot(true, null)
    }
}
