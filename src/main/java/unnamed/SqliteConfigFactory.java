package unnamed;

import android.content.Context;

/**
 * Creates helpers for databases stored in the no-backup directory.
 */
public final class SqliteConfigFactory implements olb.c {
    public final Context context;
    public SqliteConfigFactory(Context context) {
        this.context = context;
    }
    @Override
    public olb a(olb.b configuration) {
        Context context = this.context;
        String databaseName = configuration.b;
        olb.a callback = configuration.c;
        callback.getClass();
        // Both a null name and an empty name are rejected, because that directory needs a file
        // name.
        if (databaseName == null || databaseName.length() == 0) {
            WindowInsetsHandler.throwIllegalArgumentMessage("Must set a non-null database name to a configuration that uses the no backup directory.");
            return null;
        }
        return new io.sentry.android.sqlite.d(new NoBackupSqliteHelper(context, databaseName, callback, true, true));
    }
}
