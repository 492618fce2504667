package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Base implementation of a [CoroutineContext.Element] bound to a fixed [key].
 */
abstract class AbstractContextElement(override val key: CoroutineContext.Key<*>) : CoroutineContext.Element {
    /**
     * Behaves as a context holding just this element, so operation runs exactly once.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = operation(initial, this)
}
