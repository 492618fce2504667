/*
 * Wraps a coroutine context together with an optional Throwable, and answers every lookup, fold,
 * plus and minusKey from upstream alone.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal class ContextWithError(
	val upstream: CoroutineContext,
	val error: Throwable?
) : CoroutineContext {

	override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = upstream[key]

	override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
		return upstream.fold(initial, operation)
	}

	/**
	 * Both results are plain upstream-based contexts, so error is dropped.
	 */
	override fun plus(context: CoroutineContext): CoroutineContext = upstream + context

	override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
		return upstream.minusKey(key)
	}
}
