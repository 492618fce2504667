package unnamed

/** Which upgrade the agent screen offers: a plan change, the paywall, or none. */
enum class UpgradePromptType { CHANGE_PLAN, PAYWALL, NONE }
