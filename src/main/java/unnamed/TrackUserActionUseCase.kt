/*
 * Pairs an analytics action with the loaded user's id, or 0 when there is no user info or id,
 * sends it to SurveyTracker, then logs it.
 */
package unnamed

class TrackUserActionUseCase internal constructor(
  private val userRepository: UserInfoRepository,
  private val surveyTracker: SurveyTracker
) {
  suspend operator fun invoke(action: AnalyticsEvent) {
    val userId =
      userRepository.loadUserInfo()
        ?.id
        ?: 0

    val data = SurveyEvent(userId, action)
    surveyTracker.track(data)
    logDebug("FB Survey:  user action tracked! -> $action")
  }
}
