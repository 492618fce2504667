/*
 * Receives one callback carrying an ItemEvent.ResultItem event.
 */
package unnamed

interface EventListener4 {
    fun onEvent(event: ItemEvent.ResultItem)
}
