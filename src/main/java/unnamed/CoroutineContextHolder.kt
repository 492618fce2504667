/*
 * Provides one shared CoroutineScope with an empty context, so coroutines started from it inherit
 * no Job or dispatcher.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

object CoroutineContextHolder : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = EmptyCoroutineContext
}
