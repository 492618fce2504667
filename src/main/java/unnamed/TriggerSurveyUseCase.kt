package unnamed

/**
 * Picks the survey trigger that matches the user's premium status.
 */
class TriggerSurveyUseCase(
    private val premiumChecker: PremiumStatusChecker
) {
    /**
     * Anyone not reported as premium gets the free trigger.
     */
    suspend operator fun invoke(): String {
        val isPremium = premiumChecker()
        return if (!isPremium) {
            "show_survey_free"
        } else {
            "show_survey_premium"
        }
    }
}
