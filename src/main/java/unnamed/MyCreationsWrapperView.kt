/*
 * Wraps a list of creation items as a single adapter row. Every instance returns the same id, so
 * the adapter treats any two wrappers as the same row and uses content() to decide whether it
 * changed.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class MyCreationsWrapperView(
    val creations: List<DelegateAdapterItem>
) : DelegateAdapterItem {

    override fun id(): Any = MyCreationsWrapperView::class.java

    override fun content(): Any = ContentSnapshot(creations)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyCreationsWrapperView) return false
        return creations == other.creations
    }

    override fun hashCode(): Int {
        return creations.hashCode()
    }

    override fun toString(): String {
        return "MyCreationsWrapperView(creations=$creations)"
    }

    // Compares the wrapped items by their content rather than by the items themselves.
    class ContentSnapshot(val items: List<DelegateAdapterItem>) {
        /**
         * The lists must have equal length, and each pair at the same index must have equal
         * content().
         */
        override fun equals(other: Any?): Boolean {
            if (other !is ContentSnapshot) return false
            val otherItems = other.items
            return items.size == otherItems.size &&
                items.zip(otherItems) { mine, theirs -> mine.content() == theirs.content() }.all { it }
        }

        override fun hashCode(): Int {
            // Summing the content hashes agrees with equals, because equal snapshots hold equal
            // content at every position; an empty list hashes to 0.
            return items.fold(0) { acc, item -> acc + item.content().hashCode() }
        }
    }
}
