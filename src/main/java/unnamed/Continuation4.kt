/*
 * Declares a continuation-like callback with a coroutine context and an untyped resume method.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

public interface Continuation4<in T> {
    public val context: CoroutineContext

    public fun resumeWith(result: Any?)
}
