package unnamed

/**
 * Groups the store and events controller so they are passed as one value.
 */
class GeneratorDependencies(
    val store: Transformer5,
    val eventsController: EventsController
)
