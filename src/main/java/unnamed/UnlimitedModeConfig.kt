/*
 * Reports a resolution as blocked only when unlimited mode is allowed, the profile is not "none"
 * and the constraint rules are unsatisfied for that resolution.
 */
package unnamed

data class UnlimitedModeConfig(
    val allowed: Boolean = true,
    val profile: String? = null,
    val constraints: List<ConditionRule> = emptyList(),
) {
    fun isResolutionBlocked(resolution: String): Boolean {
        if (!allowed) return false
        if (profile == "none") return false
        val context = mapOf("resolution" to resolution)
        return !RuleEvaluator.evaluate(constraints, context).isSatisfied
    }
}
