/*
 * Holds, as read-only properties, the settings a Room database is opened with: its name,
 * open-helper factory, migrations, callbacks, executors, journal mode, downgrade rules and
 * prepackaged-data source. It has no behavior of its own.
 */
package unnamed


import androidx.room.RoomDatabase.PrepackagedDatabaseCallback
import android.content.Context
import android.content.Intent
import java.io.File
import java.io.InputStream
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * A nullable property being null means that setting is absent, while both executors and every
 * Boolean flag must always be given. Three arguments have no val, so they are not kept as
 * properties.
 */
internal class DatabaseConfiguration constructor(
    val context: Context,
    val name: String?,
    val sqliteOpenHelperFactory: SupportSQLiteOpenHelper.Factory?,
    val migrationContainer: RoomDatabase.MigrationContainer?,
    val callbacks: List<RoomDatabase.Callback>?,
    val allowMainThreadQueries: Boolean,
    val journalMode: RoomDatabase.JournalMode?,
    val queryExecutor: Executor,
    val transactionExecutor: Executor,
    multiInstanceInvalidationServiceIntent: Intent?,
    val multiInstanceInvalidation: Boolean,
    val requireMigration: Boolean,
    val allowedDowngradeVersions: Set<Int>?,
    copyFromAssetPath: String?,
    copyFromFile: File?,
    val copyFromInputStream: Callable<InputStream>?,
    val typeConverters: List<Any>?,
    val autoMigrationSpecs: List<Any>?,
    val allowDestructiveMigrationOnDowngrade: Boolean,
    val prepackagedDatabaseCallback: PrepackagedDatabaseCallback?,
    val queryCoroutineContext: CoroutineContext?
)
