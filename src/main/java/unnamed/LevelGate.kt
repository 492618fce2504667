/*
 * Bypass needs a level other than LEVEL_0, with an absent level counting as other, plus an unlock
 * or restore action.
 */
package unnamed

object LevelGate {
    fun shouldBypassPaywall(
        paywall: SemanticsScope
    ): Boolean {
        val props = paywall.props
        val subscriptionType = props.getOrNull(SemanticsKeys.level)
        return subscriptionType != LevelConstants.Levels.LEVEL_0 &&
                (props.contains(PaywallActions.unlock) || props.contains(PaywallActions.restore))
    }
}
