/*
 * Returns the N1 result of the x17.a element after calling z17 with block; if the context has no
 * such element, it hands block to tc8.a of the current context.
 */
package unnamed

import kotlin.coroutines.coroutineContext

suspend fun <R> runInContext(block: (Long) -> R): R {
    val interceptor = coroutineContext[x17.a]
    if (interceptor == null) {
        return tc8.a(coroutineContext).O(block)
    }
    z17(block, null)
    return interceptor.N1()
}
