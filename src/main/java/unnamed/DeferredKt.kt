/*
 * Bridges deferred results to other ways of waiting: a listenable future filled by a completion
 * listener, a timed wait that reports whether the result arrived in time, and forwarding into a
 * send endpoint on completion.
 */
package unnamed

fun asListenableFuture(n: FirstLayoutSignal): FutureAdapter.ListenableFutureResult<Any?> {
    val completer = FutureAdapter.ResultCompleter<Any?>()
    val future = FutureAdapter.ListenableFutureResult(completer)
    completer.future = future
    completer.tag = HelperFunctions::class.java
    try {
        n.addCompletionListener(AttachCallback(completer, n, 12))
        // The tag changes only after the listener is registered. If registration throws, the
        // future fails with that exception instead.
        completer.tag = "Deferred.asListenableFuture"
    } catch (e: Exception) {
        future.setException(e)
    }
    return future
}

suspend fun collectWithin(deferred: DeferredJob<*>, timeMillis: Long): Boolean {
    val block = AwaitUntilLambda(deferred)
    // A null from the timed run means time ran out.
    return runWithTimeoutOrNull(timeMillis, block) != null
}

fun <T> collectInto(deferred: DeferredJob<out T>, endpoint: SendEndpoint<T>) {
    deferred.onComplete(AttachCallback(deferred, endpoint, 11))
}
