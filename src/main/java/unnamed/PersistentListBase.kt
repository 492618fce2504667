/*
 * Base for immutable lists: every modifying operation returns a new PersistentListBase. Membership
 * is derived from the subclass's indexOf, iteration from listIterator(0), and subList is a view
 * over this list.
 */
package unnamed

abstract class PersistentListBase<E> : ListBase<E>(0), ReadOnlyList<E> {

    final override fun contains(element: E) = indexOf(element) != -1

    /**
     * An empty collection is always contained; otherwise each element costs one indexOf scan.
     */
    final override fun containsAll(elements: Collection<E>) =
        if (elements.isEmpty()) true else elements.all { contains(it) }

    /**
     * Copies the list into a builder, appends the items, and builds a new list, leaving this one
     * unchanged.
     */
    open fun appendAll(items: Collection<E>): PersistentListBase<E> = builder().apply { addAll(items) }.build()


    final override fun iterator() = listIterator(0)


    final override fun listIterator() = listIterator(index = 0)


    final override fun subList(fromIndex: Int, toIndex: Int): List<E> =
        ReadOnlyList.SubListView(this, fromIndex, toIndex)

    abstract fun add(index: Int, element: E): PersistentListBase<E>

    abstract fun add(element: E): PersistentListBase<E>

    abstract fun builder(): PersistentListBuilder<E>

    abstract fun removeAll(filter: ElementFilter): PersistentListBase<E>

    abstract fun removeAt(index: Int): PersistentListBase<E>

    abstract fun set(index: Int, element: E): PersistentListBase<E>
}
