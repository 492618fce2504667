/*
 * Abstract base whose subclasses must supply the coroutine context.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

abstract class CoroutineScopeHolder : CoroutineScope
