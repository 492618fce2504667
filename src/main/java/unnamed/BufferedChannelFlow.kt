/*
 * Exposes the coroutine's result as a DeferredJob: await suspends through awaitInternal, and
 * onAwait packages the same internal await functions.
 */
package unnamed

open class BufferedChannelFlow<T>(
    parentContext: JobContext,
    active: Boolean
) : BaseCoroutine<T>(parentContext, active), DeferredJob<T> {
    override suspend fun await(): T = awaitInternal()
    override fun onAwait(): ViewBindingHolder2 =
        ViewBindingHolder2(this, AwaitInternalRegFunction, AwaitInternalProcessResFunction, null)
}
