/*
 * Reasons an upsell can be triggered, each carrying a snake_case raw value.
 */
package unnamed

enum class UpsellTrigger(val rawValue: String) {
    NEW_SUBSCRIPTION("new_subscription"),
    CHANGE_PLAN("change_plan"),
    DOWNLOAD_LIMIT("download_limit"),
    AI_LIMIT("ai_limit"),
    PREMIUM_FEATURE("premium_feature"),
    PROFILE_UPGRADE("profile_upgrade"),
    OTHER("other")
}
