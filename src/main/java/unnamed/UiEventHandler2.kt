package unnamed

/**
 * Handles [UiEvent] values.
 */
interface UiEventHandler2 : UiNode, FieldWriter {
    /**
     * Single callback through which implementations receive every UiEvent.
     */
    fun handleEvent(event: UiEvent)
}
