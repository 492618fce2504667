package unnamed

import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

/** A single coroutine context value bound to its typed [key]. */
internal class ContextElement(
    override val key: Key<ContextElement>,
    val context: ContextValue,
) : Element {
    /**
     * Folding visits only this element, so the result is operation(initial, this).
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R {
        return operation(initial, this)
    }
}
