package unnamed

/** One user action reported to the survey service, with the id of the user who did it. */
data class SurveyEvent(
    val userId: Int,
    val action: AnalyticsEvent,
)
