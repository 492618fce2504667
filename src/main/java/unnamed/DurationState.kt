package unnamed

/**
 * Which paywall the video modifier asks the screen to open before a generation: the premium plans
 * (the model or tool needs premium) or the change-plan screen (not enough credits for the quote).
 */
enum class DurationState { GoPremium, ChangePlan }
