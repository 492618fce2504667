/*
 * Gives access to a CoroutineContext; the suspend lambdas here cast their scope argument to this
 * type.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface CoroutineScopeProvider {
    val coroutineContext: CoroutineContext
}
