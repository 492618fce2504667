package unnamed

import com.posthog.PostHog

/**
 * A snapshot of feature flags: [values] holds each flag's value (Boolean, or the variant String),
 * [explicitValues] its payload. Read from PostHog on first use.
 */
class SurveyState(private val keys: List<String>) {
    val lock = Any()
    var values: Map<String, Any>? = null
        private set
    var explicitValues: Map<String, Any?>? = null
        private set

    fun ensureInitialized() {
        synchronized(lock) {
            if (values != null) return
            val flags = HashMap<String, Any>()
            val payloads = HashMap<String, Any?>()
            for (key in keys) {
                val value = PostHog.getFeatureFlag(key, null) ?: continue
                flags[key] = value
                payloads[key] = PostHog.getFeatureFlagPayload(key, null)
            }
            values = flags
            explicitValues = payloads
        }
    }
}
