/*
 * Schema migration steps for the SQLite database, chosen by the version byte, with each step run
 * as raw SQL statements on the given database.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class SqliteMigration implements SchemaManager.Migration {
    public final byte version;

    public SqliteMigration(byte version) {
        this.version = version;
    }

    @Override
    public void migrate(SQLiteDatabase db) {
        switch (this.version) {
            case 0: {
                // Step 0 adds a nullable extras column. It then replaces the backend and priority
                // index with a unique index that also covers extras. The new index is created
                // before the old one is dropped.
                db.execSQL("ALTER TABLE transport_contexts ADD COLUMN extras BLOB");
                db.execSQL(
                        "CREATE UNIQUE INDEX contexts_backend_priority_extras on transport_contexts(backend_name, priority, extras)");
                db.execSQL("DROP INDEX contexts_backend_priority");
                return;
            }

            default: {
                // Any other version drops both tables if present and recreates them, which
                // discards their rows, then runs the shared MIGRATION_SQL.
                db.execSQL("DROP TABLE IF EXISTS log_event_dropped");
                db.execSQL("DROP TABLE IF EXISTS global_log_event_state");
                db.execSQL("CREATE TABLE log_event_dropped (log_source VARCHAR(45) NOT NULL,reason INTEGER NOT NULL,events_dropped_count BIGINT NOT NULL,PRIMARY KEY(log_source, reason))");
                db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms BIGINT PRIMARY KEY)");
                db.execSQL(SchemaManager.MIGRATION_SQL);
                return;
            }
        }
    }
}
