package unnamed

/** One feature flag read from a [SurveyState]: its variant ([label]), payload ([value]) and whether it is on. */
data class PreferenceEntry(
    val key: String,
    val label: String?,
    val value: Any?,
    val fallbackLabel: Boolean
)
