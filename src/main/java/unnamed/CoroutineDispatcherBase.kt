/*
 * Serves as the base for dispatchers that act as continuation interceptors: subclasses implement
 * dispatch, and this class wraps each intercepted continuation in a DispatchedContinuation bound
 * to itself, then unwraps it again on release. The companion Key lets context lookups by either
 * ContinuationInterceptor or this class's own key find the dispatcher through polymorphic key
 * matching. limitedParallelism checks the requested count and then wraps the dispatcher in a
 * LimitedDispatcher.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.getPolymorphicElement
import kotlin.coroutines.minusPolymorphicKey

@OptIn(ExperimentalStdlibApi::class)
abstract class CoroutineDispatcherBase :
    AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {

    /**
     * Uses polymorphic lookup, so both ContinuationInterceptor and Key resolve to this element.
     */
    final override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        getPolymorphicElement(key)

    final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        minusPolymorphicKey(key)

    public final override fun <T> interceptContinuation(
        continuation: Continuation<T>
    ): Continuation<T> = DispatchedContinuation(this, continuation)

    public final override fun releaseInterceptedContinuation(
        continuation: Continuation<*>
    ) {
        // The cast throws ClassCastException for any continuation that interceptContinuation did
        // not produce.
        val dispatched = continuation as DispatchedContinuation<*>
        // Spins while another thread still holds the reusable continuation.
        dispatched.awaitReusability()
        dispatched.reusableCancellableContinuation?.detachChild()
    }

    public open fun dispatchYield(context: CoroutineContext, block: Runnable) {
        Preconditions3.dispatchUnconfined(this, context, block)
    }

    public open fun isDispatchNeeded(context: CoroutineContext): Boolean {
        // Only the unconfined dispatcher skips dispatch; every other subclass returns true unless
        // it overrides this method.
        return this !is UnconfinedDispatcher
    }

    public open fun limitedParallelism(parallelism: Int): CoroutineDispatcherBase {
        requirePositiveParallelism(parallelism)
        return LimitedDispatcher(this, parallelism)
    }

    public companion object Key : AbstractCoroutineContextKey<ContinuationInterceptor, CoroutineDispatcherBase>(
        ContinuationInterceptor, { it as? CoroutineDispatcherBase }
    )

    override fun toString(): String = "${this::class.java.simpleName}@${WindowInsetsHandler.identityHexString(this)}"

    public abstract fun dispatch(context: CoroutineContext, block: Runnable)
}
