/*
 * Marks the feedback score as reached for the user, but only when the received value is true.
 */
package unnamed

internal class TrackingFeedbackScoreContinuation(private val observer: OnUserReachTrackingFeedbackScoreUseCase, private val userId: Int) {

    suspend operator fun invoke(value: Boolean) {
        if (value) {
            observer.favoritesRepository.markFeedbackScoreReached(userId)
        }
    }

}
