/*
 * Builders and context switching for CoroutineScope2. async and launch merge the scope's context
 * with the given one, pick a lazy coroutine class when start is LAZY and an eager one otherwise,
 * and hand both the coroutine and the block to invokeStart. withContext takes one of three paths:
 * it runs in place when the merged context is the caller's own, dispatches through the new
 * interceptor when that differs, or runs undispatched with the new context's thread elements
 * applied.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.CoroutineStart

fun <T> async(
    scope: CoroutineScope2,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope2.() -> T
): DeferredCoroutine<T> {
    val newContext = newCoroutineContext(scope, context)
    // LAZY selects CoroutineRunner2, which is built holding the block; every other start mode gets
    // a DeferredCoroutine.
    val coroutine = if (start == CoroutineStart.LAZY) CoroutineRunner2(newContext, block) else DeferredCoroutine<T>(newContext, true)
    coroutine.invokeStart(start, coroutine, block)
    return coroutine
}
fun launch(
    scope: CoroutineScope2,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope2.() -> Unit
): CameraMotionSelection {
    val newContext = newCoroutineContext(scope, context)
    val coroutine = if (start == CoroutineStart.LAZY) LazyCoroutine(newContext, block) else CameraMotionSelection(newContext, true)
    coroutine.invokeStart(start, coroutine, block)
    return coroutine
}

suspend fun <T> withContext(
    context: CoroutineContext,
    block: suspend CoroutineScope2.() -> T
): T = suspendCoroutineUninterceptedOrReturn { uCont ->
    val oldContext = uCont.context
    // The fold's flag decides the merge: false means plain context addition is enough, true routes
    // both contexts through mergeContexts.
    val hasCopyableElements = context.fold(false, ComposeCallbackDispatcher(8))
    val newContext = if (!hasCopyableElements) oldContext + context else mergeContexts(oldContext, context, false)

    ensureActive(newContext)
    // An unchanged context needs no switch, so the block runs on the caller's continuation and its
    // value returns directly unless it suspends.
    if (newContext === oldContext) {
        val coroutine = ScopedCoroutine<T>(uCont, newContext)
        return@suspendCoroutineUninterceptedOrReturn startUndispatchedOrReturn(coroutine, true, coroutine, block)
    }
    // A different interceptor means a real dispatch: the block is created unintercepted, wrapped
    // by the new interceptor and resumed cancellably.
    if (newContext[ContinuationInterceptor] != oldContext[ContinuationInterceptor]) {
        val coroutine = DispatchedScopeCoroutine<T>(uCont, newContext)
        try {
            block.createCoroutineUnintercepted(coroutine, coroutine).intercepted()
                .resumeCancellableWith(Result.success(Unit))
        } catch (e: Throwable) {
            var exception = e
            // A DispatchException is unwrapped to its cause, which completes the coroutine as a
            // failure and is also rethrown here.
            if (exception is DispatchException) {
                exception = exception.cause
            }
            coroutine.resumeWith(Result.failure(exception))
            throw exception
        }
        // Suspends unless the block has already produced its result.
        while (true) {
            // The int at decisionOffset settles the race with the block's completion: 2 means the
            // result is already there, so it is returned or its exception thrown, and any other
            // nonzero value is an error; a CAS from 0 to 1 claims suspension, and a lost CAS
            // retries.
            val unsafe = UnsafeHolder.unsafe
            val offset = DispatchedScopeCoroutine.decisionOffset
            val decision = unsafe.getIntVolatile(coroutine, offset)
            if (decision != 0) {
                if (decision == 2) {
                    val state = unboxState(coroutine.state)
                    if (state is ExceptionalCompletion) {
                        throw state.cause
                    }
                    return@suspendCoroutineUninterceptedOrReturn state
                }
                error("Already suspended")
            }
            if (unsafe.compareAndSwapInt(coroutine, offset, 0, 1)) break
        }
        return@suspendCoroutineUninterceptedOrReturn COROUTINE_SUSPENDED
    }

    // Same interceptor, other elements changed: the block starts on this thread, and the finally
    // restores the old thread-context value even if it throws.
    val coroutine = UndispatchedCoroutine<T>(uCont, newContext)
    val undispatchedContext = coroutine.context
    val oldValue = updateThreadContext(undispatchedContext, null)
    try {
        startUndispatchedOrReturn(coroutine, true, coroutine, block)
    } finally {
        restoreThreadContext(undispatchedContext, oldValue)
    }
}
