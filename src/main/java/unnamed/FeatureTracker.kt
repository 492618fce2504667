package unnamed

import java.util.Locale

/**
 * Records the use of an image editor tool as the app's "tool_used" event: tool photo_editor,
 * tagged with the feature.
 */
class FeatureTracker(private val toolUsageTracker: ToolUsageTracker) {
    fun track(feature: EditorFeature) =
        toolUsageTracker.track(ToolUseCase.PHOTO_EDITOR, feature.name.lowercase(Locale.ROOT))
}
