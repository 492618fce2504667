// Stand-in for io.sentry:sentry-android-sqlite, which the registry does not serve.
// Here the wrapper opens and closes the databases through the helper it wraps; it adds no
// query spans.
package io.sentry.android.sqlite;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class SentrySupportSQLiteOpenHelper implements SupportSQLiteOpenHelper {
    private final SupportSQLiteOpenHelper delegate;

    private SentrySupportSQLiteOpenHelper(SupportSQLiteOpenHelper delegate) {
        this.delegate = delegate;
    }

    public static SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper delegate) {
        return delegate instanceof SentrySupportSQLiteOpenHelper
                ? delegate : new SentrySupportSQLiteOpenHelper(delegate);
    }

    @Override
    public String getDatabaseName() {
        return delegate.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        delegate.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        return delegate.getWritableDatabase();
    }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        return delegate.getReadableDatabase();
    }

    @Override
    public void close() {
        delegate.close();
    }
}
