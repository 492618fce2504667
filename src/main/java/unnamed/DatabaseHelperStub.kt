/*
 * Implements SupportSQLiteOpenHelper and ItemLoader without any database behind it. Reading
 * databaseName or either database, toggling write-ahead logging, or closing throws
 * NullPointerException, while state is simply null.
 */
package unnamed

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase

/** Open helper stub: every member throws and it exposes no delegate helper. */
class DatabaseHelperStub :
    SupportSQLiteOpenHelper,
    ItemLoader {

    override val databaseName: String
        get() = throw NullPointerException()

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        throw NullPointerException()
    }

    override val writableDatabase: SupportSQLiteDatabase
        get() = throw NullPointerException()

    override val readableDatabase: SupportSQLiteDatabase
        get() = throw NullPointerException()

    override val state: SupportSQLiteOpenHelper? = null

    override fun close() {
        throw NullPointerException()
    }
}
