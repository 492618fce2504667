package unnamed

/**
 * Holds an unlimited channel for [scope] and registers a completion handler
 * on the job of [scope], if it has one.
 */
class CoroutineChannelBridge<T> (

    val scope: ExecScope,

    publisher: CompletionCallback,

    batchSize: DecoratedErrorPredicate,

    val onCompletion: DataStoreWriteActorContinuation

) {
    /**
     * Int.MAX_VALUE requests the unlimited capacity.
     */
    val channel: EventChannel = createChannel(Int.MAX_VALUE)

    val buffer: AtomicCounter = AtomicCounter(1.toByte())

    init {
        // If scope has no job, no completion handler is registered.
        val job = scope.coroutineContext.get(ExecJob.Key)
        job?.invokeOnCompletion(ActorCompletionHandler(publisher, this, batchSize, 7.toByte()))
    }

}
