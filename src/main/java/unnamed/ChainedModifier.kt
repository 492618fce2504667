/*
 * Joins two modifiers into one chain in which outer's elements come before inner's. Queries and
 * foldIn visit outer first, and foldOut visits the chain in reverse.
 */
package unnamed

import androidx.compose.ui.Modifier

class ChainedModifier(
    val outer: Modifier,
    val inner: Modifier,
) : Modifier {
    override fun all(predicate: (Modifier.Element) -> Boolean): Boolean =
        outer.all(predicate) && inner.all(predicate)

    override fun any(predicate: (Modifier.Element) -> Boolean): Boolean =
        outer.any(predicate) || inner.any(predicate)

    /**
     * Outer's result seeds inner's fold, so for outer [a] and inner [b] the operation sees a, then
     * b.
     */
    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R =
        inner.foldIn(outer.foldIn(initial, operation), operation)

    /**
     * Inner is folded first and its result seeds outer, so b is visited before a.
     */
    override fun <R> foldOut(initial: R, operation: (Modifier.Element, R) -> R): R =
        outer.foldOut(inner.foldOut(initial, operation), operation)

    override fun equals(other: Any?): Boolean =
        other is ChainedModifier && outer == other.outer && inner == other.inner

    override fun hashCode(): Int = outer.hashCode() + 31 * inner.hashCode()

    override fun toString(): String =
        foldIn(StringBuilder("[")) { builder, element ->
            if (builder.length > 1) builder.append(", ")
            builder.append(element)
        }.append("]").toString()
}
