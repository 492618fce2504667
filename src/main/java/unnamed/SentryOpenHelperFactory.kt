/*
 * Answers each create call by building z35 from the requested configuration and returning what
 * io.sentry.android.sqlite.d makes of it.
 */
package unnamed

import androidx.sqlite.db.SupportSQLiteOpenHelper

class SentryOpenHelperFactory : SupportSQLiteOpenHelper.Factory {
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        // Five configuration fields pass through unchanged: context, name, callback, no-backup
        // flag, data-loss flag.
        return io.sentry.android.sqlite.d(z35(
            configuration.context,
            configuration.name,
            configuration.callback,
            configuration.useNoBackupDirectory,
            configuration.allowDataLossOnRecovery
        ))
    }
}
