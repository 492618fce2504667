package unnamed

/** Sends user actions to the survey service, which decides when to show a survey. */
interface SurveyTracker {
    fun track(event: SurveyEvent)
}
