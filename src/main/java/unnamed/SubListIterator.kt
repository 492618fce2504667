/*
 * A read-only iterator over a SubList: add, remove and set all throw IllegalStateException through
 * modify. The shared counter holds the index of the last returned element, which is -1 before the
 * first one.
 */
package unnamed

internal class SubListIterator<T>(
    private val index: IntCounter,
    private val list: SubList<T>
) : MutableListIterator<T> {
    override fun add(element: T) {
        SubListIterator.modify()
    }

    override fun hasNext(): Boolean = index.element < list.size - 1

    override fun hasPrevious(): Boolean = index.element >= 0

    override fun next(): T = (index.element + 1).also {
        it.checkIndex(list.size)
        index.element = it
    }.let {
        list[it]
    }

    override fun nextIndex(): Int = index.element + 1

    /**
     * Returns the element at the counter and then steps back, so after next() returns element 2,
     * previous() returns element 2 again.
     */
    override fun previous(): T {
        val temp = index.element
        temp.checkIndex(list.size)
        index.element = temp - 1
        return list[temp]
    }

    override fun previousIndex(): Int = index.element

    override fun remove() {
        SubListIterator.modify()
    }

    override fun set(element: T) {
        SubListIterator.modify()
    }

    companion object {
        fun modify(): Unit =
            throw IllegalStateException("Cannot modify a state list through an iterator")
    }
}
