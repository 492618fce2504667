/*
 * A key for looking up a ContextElement in a coroutine context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ContextElementKey : CoroutineContext.Key<ContextElement>
