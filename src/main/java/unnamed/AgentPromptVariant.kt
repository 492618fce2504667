/*
 * An immutable value that pairs a title with its prompt text.
 */
package unnamed

data class AgentPromptVariant(
    val title: String,
    val prompt: String,
)
