package unnamed

import com.posthog.surveys.Survey

/**
 * Survey and event notifications; event properties may be null.
 */
interface SurveyCallback {
    /**
     * Called with the loaded surveys.
     *
     * @param surveys List of surveys
     */
    fun onSurveysLoaded(surveys: List<Survey>)

    /**
     * Called for an event.
     *
     * @param event The event that was triggered
     * @param properties The properties of the event
     */
    fun onEvent(event: String, properties: Map<String, Any>?)
}
