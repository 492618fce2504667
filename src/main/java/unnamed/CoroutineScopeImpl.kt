/*
 * Wraps a given CoroutineContext as a CoroutineScope, exposing it unchanged and printing it in
 * toString.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

internal class CoroutineScopeImpl(override val coroutineContext: CoroutineContext) : CoroutineScope {
  override fun toString(): String = "CoroutineScope(coroutineContext=$coroutineContext)"
}
