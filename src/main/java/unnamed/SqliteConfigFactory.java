/*
 * Builds SQLite open helpers for a named, file-backed database. create checks the configuration
 * and then returns a framework helper wrapped by the Sentry SQLite integration. A configuration
 * without a name, which in androidx means an in-memory database, is rejected here.
 */
package unnamed;

import android.content.Context;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;
import io.sentry.android.sqlite.SentrySupportSQLiteOpenHelper;

public final class SqliteConfigFactory implements SupportSQLiteOpenHelper.Factory {
    public final Context context;
    public SqliteConfigFactory(Context context) {
        this.context = context;
    }
    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        Context context = this.context;
        String databaseName = configuration.name;
        SupportSQLiteOpenHelper.Callback callback = configuration.callback;
        // Null check on the callback before the name is validated.
        callback.getClass();
        // A null or empty name throws IllegalArgumentException, so no helper is created for it.
        if (databaseName == null || databaseName.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        // The framework helper in the no-backup directory, allowing data loss on recovery, wrapped for Sentry.
        return SentrySupportSQLiteOpenHelper.create(new FrameworkSQLiteOpenHelper(context, databaseName, callback, true, true));
    }
}
