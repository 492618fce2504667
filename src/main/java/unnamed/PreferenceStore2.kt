/*
 * Stores long-valued preferences in the work database. Reads use the connection's getLong, and
 * writes use PreferenceInsertAdapter's INSERT OR REPLACE, so putting a key again overwrites it.
 */
package unnamed

class PreferenceStore2
internal constructor(private val database: WorkDatabase2) : PreferenceStore {

    private val insertAdapter = PreferenceInsertAdapter()

    override fun getLong(key: String): Long? =
        execute(database, true, false) { connection -> connection.getLong(key) }

    override fun putLong(preference: Preference) {
        execute(database, false, true) { connection -> insertAdapter.insert(connection, preference) }
    }
}
