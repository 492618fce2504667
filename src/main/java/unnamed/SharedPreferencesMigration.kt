/*
 * Moves data out of one SharedPreferences file into a value of type T through the SuspendCallbacks
 * hooks. The hooks share one lazily opened preferences object and keysToMigrate, where null stands
 * for every key in the file. cleanUp removes the migrated keys, deletes the file once it is empty,
 * and empties the key set.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import java.io.IOException

/**
 * Migrates keys out of a SharedPreferences object.
 *
 * @param context the context used to open the SharedPreferences.
 * @param name the name of the SharedPreferences object.
 * @param keysToMigrate the list of keys that should be migrated. All keys migrated
 * successfully will be deleted from SharedPreferences.
 */
class SharedPreferencesMigration<T>(
    context: Context,
    name: String,
    keysToMigrate: Set<String> = ALL_KEYS,
    shouldRunMigration: suspend (T) -> Boolean = { true },
    migrate: suspend (KeyFilteredPreferences, T) -> T
) : SuspendCallbacks<T> {
    val shouldRunMigration: suspend (T) -> Boolean
    val migrate: suspend (KeyFilteredPreferences, T) -> T
    val context: Context?
    val name: String?
    val sharedPrefsLazy: Lazy<SharedPreferences>
    val keysToMigrate: MutableSet<String>?

    init {
        this.shouldRunMigration = shouldRunMigration
        this.migrate = migrate
        this.context = context
        this.name = name
        // Deferred so the file is only opened when a hook first reads it.
        sharedPrefsLazy = lazy { context.getSharedPreferences(name, Context.MODE_PRIVATE) }
        // Identity check: only the ALL_KEYS sentinel itself means all keys. The copy lets cleanUp
        // clear it without touching the caller's set.
        this.keysToMigrate = if (keysToMigrate === ALL_KEYS) null else keysToMigrate.toMutableSet()
    }

    override suspend fun shouldMigrate(
        currentData: T
    ): Boolean {
        // The caller's predicate is checked first, so a false result skips opening the
        // preferences.
        if (!shouldRunMigration(currentData)) {
            return false
        }
        return if (keysToMigrate == null) {
            !sharedPrefsLazy.value.getAll().isEmpty()
        } else {
            val sharedPrefs = sharedPrefsLazy.value
            // For example, keys {a, b} with only b stored gives true.
            keysToMigrate.any { sharedPrefs.contains(it) }
        }
    }

    override suspend fun migrate(
        currentData: T
    ): T {
        // The key set, null meaning all keys, goes to the caller's lambda, whose result becomes
        // the new data.
        return migrate.invoke(
            KeyFilteredPreferences(
                sharedPrefsLazy.value,
                keysToMigrate
            ),
            currentData
        )
    }

    override suspend fun cleanUp() {
        val edit: SharedPreferences.Editor = sharedPrefsLazy.value.edit()
        if (keysToMigrate == null) {
            edit.clear()
        } else {
            val keyIterator: Iterator<*> = keysToMigrate.iterator()
            while (keyIterator.hasNext()) {
                edit.remove(keyIterator.next() as String?)
            }
        }
        // commit is synchronous, and on failure the IOException skips file deletion and leaves the
        // key set intact.
        if (!edit.commit()) {
            throw IOException("Unable to delete migrated keys from SharedPreferences.")
        }
        // The file is deleted only when no entries remain after removal.
        if (sharedPrefsLazy.value.getAll().isEmpty() && context != null) {
            if (name != null) {
                context.deleteSharedPreferences(name)
            }
        }
        // An emptied set makes later shouldMigrate calls return false, since any over no keys is
        // false.
        if (keysToMigrate != null) {
            keysToMigrate.clear()
        }
    }
}
