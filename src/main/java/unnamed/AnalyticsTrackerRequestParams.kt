package unnamed

/** One named event and its properties, as [AnalyticsTracker.sendTrack] takes it. */
data class AnalyticsTrackerRequestParams(
    val name: String,
    val properties: Map<String, Any?> = emptyMap(),
)
