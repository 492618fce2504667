/*
 * Suspending wrapper that passes each analytics event straight to TrackUserActionUseCase.
 */
package unnamed

class TrackUserActionCoroutine(
    private val trackUserActionUseCase: TrackUserActionUseCase
) {
    suspend operator fun invoke(action: AnalyticsEvent) {
        trackUserActionUseCase.invoke(action)
    }
}
