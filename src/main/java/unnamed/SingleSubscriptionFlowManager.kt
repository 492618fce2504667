/*
 * Tracks snapshot apply notifications for one subscriber. The apply observer stores the applied
 * set as pendingValue and postpones start on subscriptionHandle, and start then copies it to
 * currentValue under the lock while rotating the replay slots. createHandler binds the subscriber,
 * dispatch clears it and restarts, and stop disposes the observer and clears all state.
 */
package unnamed

class SingleSubscriptionFlowManager : SuspendableCallbackHolder() {
    private var currentValue: Any? = null
    private var pendingValue: Any? = null
    private var replayHead: ObjectSet<Any>? = null
    private var replayTail: ObjectSet<Any>? = null
    private var subscriber: Callback<Unit>? = null

    private val subscriptionHandle = LambdaDispatcher(this)

    /**
     * Registered as soon as the manager is built, so notifications can arrive before any
     * subscriber; stop is the only place that disposes it.
     */
    private val flowHandle =
        Snapshot.registerApplyObserver { handlers, _ ->
            pendingValue = handlers
            subscriptionHandle.postponeStart()
        }

    override fun register(newSubscriber: Callback<Unit>) {
        pendingValue = null
        replayTail = null
    }

    override fun start() {
        synchronized(lock) {
            currentValue = pendingValue
            var newHead =
                if (replayTail == null) {
                    null
                } else {
                    // When a tail exists, the current head, or a new holder if there is none,
                    // becomes the next tail.
                    replayHead ?: StateHolders.createHolder().also { replayHead = it }
                }
            replayHead = replayTail
            replayTail = newHead
        }
    }

    override fun stop() {
        flowHandle.dispose()
        pendingValue = null
        replayTail = null
        synchronized(lock) {
            subscriber = null
            currentValue = null
            replayHead = null
        }
    }

    override fun createHandler(subscriber: Callback<Unit>): (Any) -> Unit {
        // A second, different subscriber throws IllegalStateException; passing the same subscriber
        // again is allowed.
        check(this.subscriber == null || this.subscriber == subscriber) {
            "Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions"
        }
        this.subscriber = subscriber

        return subscriptionHandle
    }

    override fun dispatch(result: Any?) {
        subscriber = null
        pendingValue = null
        replayTail = null

        start()
    }
}
