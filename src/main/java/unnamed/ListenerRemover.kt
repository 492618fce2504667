/*
 * Stops the request flow from sending state changes to this dispatcher.
 */
package unnamed

class ListenerRemover(private val flow: RequestFlow, private val dispatcher: StateChangeDispatcher) : () -> Unit {
    override fun invoke() {
        flow.stopListening(dispatcher)
    }
}
