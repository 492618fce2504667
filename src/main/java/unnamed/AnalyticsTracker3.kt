/*
 * Declares an event-tracking contract whose trackEvent needs only an event name, with subject, the
 * three maps and the date optional. TrackerDefaults works on the shared SurveyManager instance:
 * lookupFlag yields null while that instance is not ready, and clearFlags resets it with null.
 */
package unnamed

import java.util.Date

public interface AnalyticsTracker3 {
    public fun isEnabled(): Boolean
    public fun trackEvent(
        eventName: String,
        subject: String? = null,
        properties: Map<*, *>? = null,
        extras: Map<*, *>? = null,
        context: Map<*, *>? = null,
        date: Date? = null
    )

    public object TrackerDefaults {
        // Looks up the entry for the key, records the value that was seen and returns the entry's value.
        public fun lookupFlag(s: String): Any? {
            val k = SurveyManager.instance
            if (!k.isReady()) return null

            val prefEntry = if (k.isReady()) {
                val v = k.currentState()
                val lookupResult = v?.let { PreferenceLookup.PreferenceReader.readPreference(it, s) }
                val valueToSet = lookupResult?.let { entryV -> entryV.label ?: entryV.fallbackLabel }
                // This call runs even when no entry was found, and then passes null. A found entry
                // passes its label, or its fallbackLabel when label is null.
                k.setFlag(s, valueToSet, false)
                lookupResult
            } else {
                null
            }

            return prefEntry?.value
        }

        public fun clearFlags() {
            SurveyManager.instance.reset(null)
        }
    }
}
