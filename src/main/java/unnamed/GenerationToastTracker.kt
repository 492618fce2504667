package unnamed

/**
 * Records what the user did with a generation toast (the action code) as an event in the events
 * controller.
 */
class GenerationToastTracker(private val eventsController: EventsController) {
    fun trackGenerationToastAction(action: Int) =
        eventsController.track("generation_toast_action", mapOf("action" to action))
}
