package unnamed

import com.posthog.PostHog
import com.posthog.PostHogConfig
import java.util.concurrent.ConcurrentHashMap

/**
 * The feature flags the app reads (PostHog flags): whether a flag is on, a snapshot of the flags
 * asked for so far ([currentState]) and the flag values seen since the last [reset].
 */
class SurveyManager private constructor() {

    private val knownFlags: MutableSet<String> = ConcurrentHashMap.newKeySet()
    private val seenFlags = ConcurrentHashMap<String, Any>()

    @Volatile
    private var state: SurveyState? = null

    fun isEnabled(flag: String): Boolean {
        knownFlags.add(flag)
        return PostHog.isFeatureEnabled(flag, false)
    }

    /** Ready once PostHog is set up and the user has not opted out. */
    fun isReady(): Boolean = PostHog.getConfig<PostHogConfig>() != null && !PostHog.isOptOut()

    fun currentState(): SurveyState? {
        if (!isReady()) return null
        return state ?: SurveyState(knownFlags.toList()).also { state = it }
    }

    /** Records the value seen for [key]; with [persist] it is also sent with every later event. */
    fun setFlag(key: String, value: Any?, persist: Boolean) {
        knownFlags.add(key)
        if (value == null) seenFlags.remove(key) else seenFlags[key] = value
        if (persist) PostHog.register("\$feature/$key", value ?: false)
    }

    /** Forgets the seen values and replaces the snapshot (null: the next read takes a new one). */
    fun reset(newState: SurveyState?) {
        seenFlags.clear()
        state = newState
    }

    companion object {
        @JvmStatic
        val instance: SurveyManager = SurveyManager()
    }
}
