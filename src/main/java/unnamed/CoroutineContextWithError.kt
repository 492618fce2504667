/*
 * Wraps a coroutine context and carries a Throwable alongside it. Every operation is forwarded to
 * delegate, so folds and lookups see only the delegate's elements, and minusKey and plus return
 * the delegate's results, which no longer hold error.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Контекст, который делегирует все операции [delegate] и хранит [error].
 */
class CoroutineContextWithError(
    @JvmField val delegate: CoroutineContext,
    @JvmField val error: Throwable
) : CoroutineContext {
    override fun <R> fold(
        initial: R,
        operation: (R, CoroutineContext.Element) -> R
    ): R = delegate.fold(initial, operation)

    override fun <E : CoroutineContext.Element> get(
        key: CoroutineContext.Key<E>
    ): E? = delegate.get(key)

    override fun minusKey(
        key: CoroutineContext.Key<*>
    ): CoroutineContext = delegate.minusKey(key)

    override fun plus(
        context: CoroutineContext
    ): CoroutineContext = delegate.plus(context)
}
