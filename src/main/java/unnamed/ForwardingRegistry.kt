/*
 * Implements EventRegistry by handing each of its four calls, with the same arguments, to the
 * wrapped ServiceRegistry and returning whatever that registry returns.
 */
package unnamed

class ForwardingRegistry(
    private val delegate: ServiceRegistry,
    private val sink: DeferredLogAction,
) : EventRegistry {

    override fun getLastValue(event: String): Any? {
        return delegate.getLastValue(event)
    }

    override fun getPendingEvents(): Map<String, List<Any>> {
        return delegate.getPendingEvents()
    }

    override fun isRegistered(callback: Any): Boolean {
        return delegate.isRegistered(callback)
    }

    override fun subscribe(
        event: String,
        type: Function0<Any?>,
    ): EventRegistry.Subscription {
        return delegate.subscribe(event, type)
    }
}
