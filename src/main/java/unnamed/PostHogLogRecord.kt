/*
 * Holds one log entry: its body, severity, attributes, trace and span ids, user, session and
 * screen context, feature flag keys, app state and two timestamps kept as strings. Equality covers
 * all thirteen properties.
 */
package unnamed

import java.util.concurrent.atomic.AtomicLong

public class PostHogLogRecord(
    public val body: String,
    public val level: Severity,
    public val attributes: Map<String, Any>,
    public val traceId: String?,
    public val spanId: String?,
    public val traceFlags: Int?,
    public val distinctId: String?,
    public val sessionId: String?,
    public val screenName: String?,
    public val featureFlagKeys: List<String>,
    public val appState: String?,
    public val timeUnixNano: String,
    public val observedTimeUnixNano: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostHogLogRecord) return false
        return body == other.body && level == other.level && attributes == other.attributes && traceId == other.traceId && spanId == other.spanId && traceFlags == other.traceFlags && distinctId == other.distinctId && sessionId == other.sessionId && screenName == other.screenName && featureFlagKeys == other.featureFlagKeys && appState == other.appState && timeUnixNano == other.timeUnixNano && observedTimeUnixNano == other.observedTimeUnixNano
    }

    /**
     * Folds the fields in declaration order with multiplier 31. Each null nullable field
     * contributes 0, and attributes, featureFlagKeys and timeUnixNano are folded in through helper
     * calls.
     */
    override fun hashCode(): Int {
        var result = body.hashCode() * 31
        result = HashMixer.mix((level.hashCode() + result) * 31, 31, attributes)
        result = (result + (traceId?.hashCode() ?: 0)) * 31
        result = (result + (spanId?.hashCode() ?: 0)) * 31
        result = (result + (traceFlags?.hashCode() ?: 0)) * 31
        result = (result + (distinctId?.hashCode() ?: 0)) * 31
        result = (result + (sessionId?.hashCode() ?: 0)) * 31
        result = ListHashing.combine((result + (screenName?.hashCode() ?: 0)) * 31, 31, featureFlagKeys)
        result = HashCombiner.combine((result + (appState?.hashCode() ?: 0)) * 31, 31, timeUnixNano)
        // The last field is added without a further multiplication by 31.
        return observedTimeUnixNano.hashCode() + result
    }

    /**
     * Lists every property, so the output includes any attribute values and ids the record holds.
     */
    override fun toString(): String = "PostHogLogRecord(body=$body, level=$level, attributes=$attributes, traceId=$traceId, spanId=$spanId, traceFlags=$traceFlags, distinctId=$distinctId, sessionId=$sessionId, screenName=$screenName, featureFlagKeys=$featureFlagKeys, appState=$appState, timeUnixNano=$timeUnixNano, observedTimeUnixNano=$observedTimeUnixNano)"

    public companion object {
        /**
         * Shared by every instance and starts at zero; AtomicLong lets threads update it without
         * extra locking.
         */
        @JvmField
        public val recordCounter: AtomicLong = AtomicLong(0)
    }
}
