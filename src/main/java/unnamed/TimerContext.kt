/*
 * A coroutine context element, found under Key, whose awaitTick suspends and returns onTick's
 * result.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface TimerContext: CoroutineContext.Element {

    public companion object Key : CoroutineContext.Key<TimerContext>

    public suspend fun <R> awaitTick(onTick: (Long) -> R): R

    override val key: CoroutineContext.Key<*>
        get() = Key
}
