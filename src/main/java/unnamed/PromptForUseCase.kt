/*
 * Pairs a prompt string with a success flag.
 */
package unnamed

data class PromptForUseCase(
    val success: Boolean,
    val prompt: String,
)
