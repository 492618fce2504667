package unnamed

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.driver.SupportSQLiteConnection

/**
 * Base class for a database migration from [startVersion] to [endVersion].
 */
public abstract class Migration(startVersion: Int, endVersion: Int) {
    @JvmField
    public val startVersion: Int = startVersion

    @JvmField
    public val endVersion: Int = endVersion

    /**
     * Performs the migration on a [SupportSQLiteDatabase]. Subclasses that are used without a
     * provided SQLiteDriver must override this function.
     *
     * @param database The [SupportSQLiteDatabase] to execute the migration work.
     */
    public open fun migrate(database: SupportSQLiteDatabase) {
        // The default throws, so a subclass must override the overload its database setup calls.
        throw NotImplementedError(
            "Migration functionality with a SupportSQLiteDatabase (without a provided SQLiteDriver) " +
                "requires overriding the migrate(SupportSQLiteDatabase) function."
        )
    }

    /**
     * Performs the migration on a [SQLiteConnection]. A [SupportSQLiteConnection] is handed on to
     * the [SupportSQLiteDatabase] overload; any other connection requires overriding this function.
     *
     * @param connection The [SQLiteConnection] to execute the migration work.
     */
    public open fun migrate(connection: SQLiteConnection) {
        // A SupportSQLiteConnection is passed on to its wrapped database, so overriding only the
        // SupportSQLiteDatabase overload is enough there. Any other connection throws.
        if (connection is SupportSQLiteConnection) {
            migrate(connection.db)
        } else {
            throw NotImplementedError(
                "Migration functionality with a provided SQLiteDriver requires overriding the " +
                    "migrate(SQLiteConnection) function."
            )
        }
    }
}
