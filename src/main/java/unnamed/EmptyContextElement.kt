/*
 * A context element that serves as its own key. Its get, minusKey and plus use the
 * CoroutineContext.Element defaults.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

object EmptyContextElement : CoroutineContext.Element, CoroutineContext.Key<EmptyContextElement> {
    override val key: CoroutineContext.Key<*>
        get() = this

    /**
     * Passes only this element to the operation, as for a context that holds a single element.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(initial, this)

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        super<Element>.get(key)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        super<Element>.minusKey(key)

    override fun plus(context: CoroutineContext): CoroutineContext =
        super<Element>.plus(context)
}
