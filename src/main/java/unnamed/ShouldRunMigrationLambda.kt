/*
 * Migration runs if the ALL_KEYS set itself is passed or if any requested key is missing from
 * stored preferences.
 */
package unnamed

private fun getShouldRunMigration(keysToMigrate: Set<String>): suspend (PreferencesBase) -> Boolean = { preferences ->
    val existingKeys = preferences.asMap().keys.map(StringLastPendingProvider::name)
    keysToMigrate === CacheSuffixProvider.ALL_KEYS || keysToMigrate.any { it !in existingKeys }
}
