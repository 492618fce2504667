/*
 * Modifier node that passes each node event to a replaceable callback unless suppressed is set,
 * and always reports the default node key.
 */
package unnamed

class CallbackModifierNode(
    callback: EventCallback
) : Modifier.Node(), KeyedNode, NodeEventReceiver {

    // While set, events are not forwarded to the callback
    var suppressed = false

    /**
     * Can be reassigned, and events after that go to the new function.
     */
    var callback: (NodeEvent) -> Unit = callback

    val key = NodeKey.DEFAULT

    override fun onNodeEvent(event: NodeEvent) {
        if (!suppressed) {
            callback.invoke(event)
        }
    }

    override val shouldAutoInvalidate: Boolean
        get() = true

    override val nodeKey: Any
        get() = key
}
