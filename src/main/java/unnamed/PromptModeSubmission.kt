/*
 * A prompt-mode choice. MANUAL_FALLBACK is a shared default in MANUAL mode with the selector
 * hidden and no manual enhancement.
 */
package unnamed

data class PromptModeSubmission(
    val selectorVisible: Boolean,
    val mode: PromptMode,
    val manuallyEnhanced: Boolean,
) {
    companion object {
        val MANUAL_FALLBACK: PromptModeSubmission =
            PromptModeSubmission(
                selectorVisible = false,
                mode = PromptMode.MANUAL,
                manuallyEnhanced = false,
            )
    }
}
