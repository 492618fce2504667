/*
 * An immutable set of elements indexed by key. Element is a context holding just itself,
 * EmptyContext holds nothing, and CombinedContext is a chain nested to the left with the newest
 * element on the right. plus folds the added context's elements into the receiver through
 * ContextFoldOperation, which removes any element of the same key before appending, so each key
 * appears at most once.
 */
package unnamed

interface CoroutineContext {
    operator fun <E : Element> get(key: Key<E>): E?

    fun <R> fold(initial: R, operation: Function2<R, Element, R>): R

    operator fun plus(context: CoroutineContext): CoroutineContext

    fun minusKey(key: Key<*>): CoroutineContext

    interface Key<E : Element>

    interface Element : CoroutineContext {
        val key: Key<*>

        override operator fun <E : Element> get(key: Key<E>): E? = @Suppress("UNCHECKED_CAST") if (this.key == key) this as E else null

        /**
         * For example, with A and B of different keys, folding B onto A finds nothing to remove
         * and gives CombinedContext(A, B). With equal keys, minusKey leaves EmptyContext and the
         * sum is just B.
         */
        override operator fun plus(context: CoroutineContext): CoroutineContext =
            if (context === EmptyContext) this else context.fold(this, ContextFoldOperation(8.toByte()))

        override fun minusKey(key: Key<*>): CoroutineContext = if (this.key == key) EmptyContext else this
    }
}

/** The context with no elements. */
private object EmptyContext : CoroutineContext {
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = null
    override fun <R> fold(initial: R, operation: Function2<R, CoroutineContext.Element, R>): R = initial
    override fun plus(context: CoroutineContext): CoroutineContext = context
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = this
    override fun toString(): String = "EmptyContext"
}

/** A context of [left] plus [element]; an element added again replaces the older one of its key. */
private class CombinedContext(
    private val left: CoroutineContext,
    private val element: CoroutineContext.Element,
) : CoroutineContext {
    /**
     * Looks at the newest element before walking left; since plus keeps keys unique, at most one
     * element can match.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        element[key] ?: left[key]

    /**
     * Folds the left side first, so the operation sees elements from oldest to newest.
     */
    override fun <R> fold(initial: R, operation: Function2<R, CoroutineContext.Element, R>): R =
        operation(left.fold(initial, operation), element)

    override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyContext) this else context.fold(this, ContextFoldOperation(8.toByte()))

    /**
     * Keys are unique, so a match here means left is already free of the key. Returning this when
     * nothing changed lets callers detect a no-op by identity.
     */
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (element[key] != null) return left
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }
}

/** The fold step of [CoroutineContext.plus]: drops the element's key from the sum so far, then adds it. */
private class ContextFoldOperation(@Suppress("unused") private val kind: Byte) :
    Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
    override fun invoke(acc: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
        val removed = acc.minusKey(element.key)
        // Returning the bare element avoids building a CombinedContext whose left side is empty.
        return if (removed === EmptyContext) element else CombinedContext(removed, element)
    }
}
