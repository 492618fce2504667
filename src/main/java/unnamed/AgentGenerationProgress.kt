/*
 * An immutable value that pairs a percent with a count of remaining seconds.
 */
package unnamed

data class AgentGenerationProgress(
    val percent: Int,
    val remainingSeconds: Int
)
