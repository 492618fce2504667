package unnamed

/**
 * Saves or unsaves a workflow app for the user (POST workflow-apps/tools/{sqid}/save toggles it) and
 * records the new state, so the app lists that observe the tracker follow.
 */
class SaveController(
    private val api: FreepikApi,
    private val localeProvider: AnalyticsTracking,
    private val tracker: ChangeSaveTracker,
) {
    /** The app's saved state after the toggle, or null when the call failed. */
    suspend fun toggle(sqid: String): Boolean? {
        val result = safeApiCall { api.saveWorkflowApp(sqid, localeProvider.getLanguage(), null) }
        val saved = (result as? Result2.Success)?.value?.isSaved ?: return null
        tracker.recordChange(sqid, saved)
        return saved
    }
}
