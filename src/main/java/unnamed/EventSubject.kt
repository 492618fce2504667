/*
 * Keeps a map of pending events that is filled from a queue of signals applied in one batch under
 * the inherited lock. register only queues a completion signal, start applies the queue to the
 * map, and dispatch drops a listener's cached handler, queues its completion and applies it at
 * once. Construction appends a dispatch listener to the ListenerRegistry handlers, and stop
 * disposes that subscription and clears all state.
 */
package unnamed

class EventSubject : SuspendableCallbackHolder() {

    private sealed interface SubjectEvent
    private class ValueSignal(val listener: ResultListener11<Unit>, val value: Any) : SubjectEvent
    private class CompleteSignal(val listener: ResultListener11<Unit>) : SubjectEvent

    private val pendingEvents = LookupMap<Any, Any>()
    private val eventQueue = mutableListOf<SubjectEvent>()

    /**
     * Holds one handler per listener, so createHandler returns the same object until dispatch or
     * stop removes it.
     */
    private val observerCache = LookupMap<ResultListener11<Unit>, Function1<Any, Unit>>()
    private val subscription: ListenerRemover

    init {
        val listener = DispatchLambda3(this, 12.toByte())
        ListenerRegistry.advanceGlobal(ListenerRegistry.defaultHandler)
        synchronized(ListenerRegistry.lock) {
            ListenerRegistry.handlers = ListUtils.appendItem(ListenerRegistry.handlers, listener)
        }
        subscription = ListenerRemover(listener)
    }

    override fun register(listener: ResultListener11<Unit>) {
        eventQueue.add(CompleteSignal(listener))
    }

    // Applies the queued signals to the pending map under the lock, then empties the queue
    override fun start() {
        synchronized(lock) {
            eventQueue.forEach { event ->
                when (event) {
                    is ValueSignal -> pendingEvents.putValue(event.value, event.listener)
                    is CompleteSignal -> pendingEvents.removeIfReferencing(event.listener)
                }
            }
        }
        eventQueue.clear()
    }

    override fun stop() {
        subscription.dispose()
        eventQueue.clear()
        observerCache.clear()
        synchronized(lock) { pendingEvents.clear() }
    }

    override fun createHandler(listener: ResultListener11<Unit>) =
        observerCache.getOrPut(listener) { DispatchLambda2(this, listener, 21.toByte()) }

    override fun dispatch(listener: ResultListener11<Unit>) {
        observerCache.remove(listener)
        register(listener)
        start()
    }
}
