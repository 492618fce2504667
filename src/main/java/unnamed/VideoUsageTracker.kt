package unnamed

import android.util.Log

/**
 * Tracks the video usage count; [reset] sets it back to zero.
 */
class VideoUsageTracker : UsageSessionHandler {
    private val usageCounter = createIntState(0)

    @JvmField
    var session: UsageSession? = null

    override fun setSession(session: UsageSession) {
        this.session = session
    }


    override fun reset() {
        // Only the counter is reset; the session is left as it is.
        usageCounter.count = 0
        val logger = LogPolicy.Shared
        // 3 is the debug level, so this logs only when debug logging is enabled for the tag.
        if (AppLogger.isLoggable(3, "CXCP")) {
            Log.d("CXCP", "reset: videoUsage = 0")
        }
    }
}
