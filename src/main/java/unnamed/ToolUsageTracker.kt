package unnamed

/**
 * Records that a tool was used, with an optional tag, as an event in the events controller.
 */
class ToolUsageTracker(private val eventsController: EventsController) {
    fun track(useCase: ToolUseCase, tag: String?) =
        eventsController.track("tool_used", mapOf("tool" to useCase.name.lowercase(), "tag" to tag))
}
