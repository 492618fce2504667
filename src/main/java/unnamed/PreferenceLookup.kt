package unnamed

interface PreferenceLookup {

    class PreferenceReader {
        companion object {

            /**
             * Looks up the value stored under [key] in [state] and wraps it, together with its
             * entry in the second map, in a [PreferenceEntry]. A String value counts as enabled.
             *
             * @return the [PreferenceEntry], or `null` if the key is not set or its value is
             * neither a Boolean nor a String.
             */
            @JvmStatic
            fun readPreference(state: SurveyState, key: String): PreferenceEntry? {
                state.ensureInitialized()
                // Both maps are read under the same lock, so the value and its second-map entry
                // come from one consistent state.
                synchronized(state.lock) {
                    // A missing map is treated like a missing key: no entry is produced.
                    val explicit = state.values ?: return null
                    val raw = explicit[key] ?: return null
                    // This may be null even when the key has a value.
                    val carrier = state.explicitValues?.get(key)
                    val booleanJar: Boolean
                    val serializedString: String?
                    when (raw) {
                        is Boolean -> { booleanJar = raw; serializedString = null }
                        is String -> { booleanJar = true; serializedString = raw as String }
                        else -> return null
                    }
                    return PreferenceEntry(key, serializedString, carrier, booleanJar)
                }
            }
        }
    }
}
