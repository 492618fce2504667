/*
 * Forwards each incoming result event to handleEvent and leaves both handling methods to
 * implementers.
 */
package unnamed

interface ActionDispatcher2 : EventListener4 {
    override fun onEvent(event: ItemEvent.ResultItem) = handleEvent(event)

    fun processEvent(event: ItemEvent.ResultItem)

    fun handleEvent(event: ItemEvent.ResultItem)
}
