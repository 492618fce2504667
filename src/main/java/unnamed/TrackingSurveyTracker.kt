package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The feedback survey's [SurveyTracker]: each user action is stored in the session-tracking table
 * (`tracking`: user, action, the action's feedback and review weights, count), which the survey and
 * review prompts read. The action's id is its position in [AnalyticsEvent].
 */
class TrackingSurveyTracker(
    private val trackingDao: TrackingDao,
    private val scope: CoroutineScope,
) : SurveyTracker {
    override fun track(event: SurveyEvent) {
        val action = event.action
        scope.launch {
            trackingDao.insertTracking(
                UserTrackingEntity(event.userId, action.ordinal, action.weightFeedback, action.weightReview, 1)
            )
        }
    }
}
