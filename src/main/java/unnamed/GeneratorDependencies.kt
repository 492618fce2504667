package unnamed

/**
 * Groups the store and events controller so they are passed as one value.
 */
class GeneratorDependencies(
    val store: Transformer5,
    val eventsController: EventsController
) {
    /** Tool usage is recorded through the same events controller. */
    val usageTracker: ToolUsageTracker get() = ToolUsageTracker(eventsController)
}
