package unnamed

import java.util.Locale

/**
 * Records an AI step the image editor starts (change camera, prompt edit, relight) as the app's
 * "tool_used" event: tool photo_editor, tagged with the step.
 */
class AiGenerator(private val toolUsageTracker: ToolUsageTracker) {
    fun trackStep(step: ProgressStep) =
        toolUsageTracker.track(ToolUseCase.PHOTO_EDITOR, step.name.lowercase(Locale.ROOT))
}
