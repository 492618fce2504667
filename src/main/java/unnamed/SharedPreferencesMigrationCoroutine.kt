/*
 * Copies legacy entries into a preferences store without overwriting keys it already holds. Each
 * value's runtime type picks the typed key to write, and values of other types are dropped. The
 * result is wrapped in a new Preferences over a copied map.
 */
package unnamed

suspend fun migrate(legacy: LegacyPreferences, prefs: PreferencesBase): Preferences {
    // Existing keys are matched by name only, so an entry of any type blocks a legacy value with
    // the same name.
    val preferenceKeys = prefs.asMap().keys.map { it.name }
    return prefs.toPreferences().apply {
        legacy.legacyEntries().filterKeys { it !in preferenceKeys }.forEach { (key, value) ->
            when (value) {
                is Boolean -> set(booleanPreferencesKey(key), value)
                is Float -> set(floatPreferencesKey(key), value)
                is Int -> set(intPreferencesKey(key), value)
                is Long -> set(longPreferencesKey(key), value)
                is String -> set(stringPreferencesKey(key), value)
                is Set<*> -> set(PreferencesBase.PreferencesKey<Set<*>>(key), value)
            }
        }
    }.let { Preferences(LinkedHashMap(it.asMap()), true) }
}
