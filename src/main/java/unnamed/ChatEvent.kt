/*
 * A sealed set of chat events that a `when` can match exhaustively; objects carry no data, while
 * classes carry the items, maps or pair involved.
 */
package unnamed

sealed interface ChatEvent {
    object Loading : ChatEvent

    class ItemsLoaded(
        val items: List<StreamRequest>
    ) : ChatEvent

    object Idle : ChatEvent

    /**
     * Unlike the object cases, Empty is a class without its own equals, so two instances are never
     * equal to each other.
     */
    class Empty : ChatEvent

    class MapsChanged(
        val beforeMap: Map<*, Any?>,
        val afterMap: Map<*, Any?>
    ) : ChatEvent

    class ItemSelected(
        val item: StreamRequest
    ) : ChatEvent

    class PairChanged(
        val left: ChatPairItem?,
        val right: ChatPairItem?
    ) : ChatEvent

    object Cancelled : ChatEvent

    object Retry : ChatEvent

    class MapLoaded(
        val map: Map<*, Any?>
    ) : ChatEvent
}
