package unnamed

/**
 * Records which image editor tool the user opened (by its analytics name) as the app's
 * "tool_used" event: tool photo_editor, tagged with the tool.
 */
class FilterFileStore(private val toolUsageTracker: ToolUsageTracker) {
    fun trackToolSelected(toolName: String) = toolUsageTracker.track(ToolUseCase.PHOTO_EDITOR, toolName)
}
