/*
 * Mutable list view that shows a backing ArrayList in reverse order and writes every change
 * through to it. reverseElementIndex maps the index of an existing element, and
 * reversePositionIndex maps an insertion point. The iterator wraps the backing list's iterator
 * with its directions swapped.
 */
package unnamed

import java.util.ArrayList

class ReversedList<T>(@JvmField val list: ArrayList<T>) : AbstractMutableList<T>() {
    override val size: Int get() = list.size

    override fun add(index: Int, element: T) {
        list.add(reversePositionIndex(index, this), element)
    }

    override fun removeAt(index: Int) = list.removeAt(reverseElementIndex(index, this))

    override fun set(index: Int, element: T) = list.set(reverseElementIndex(index, this), element)

    override fun get(index: Int) = list[reverseElementIndex(index, this)]

    override fun clear() {
        list.clear()
    }

    override fun listIterator(): MutableListIterator<T> = listIterator(0)

    override fun listIterator(index: Int) = ReversedListIterator(this, index)

    override fun iterator() = listIterator()

    class ReversedListIterator<T>(
        @JvmField val reversed: ReversedList<T>,
        index: Int
    ) : MutableListIterator<T> {
        // The delegate starts at the mapped position, so that its previous() returns the element
        // at index in reversed order.
        @JvmField
        val delegate = reversed.list.listIterator(reversePositionIndex(index, reversed))

        override fun hasNext(): Boolean = delegate.hasPrevious()

        override fun hasPrevious(): Boolean = delegate.hasNext()

        override fun next(): T = delegate.previous()

        // Example: with size 5 and a delegate previousIndex of 3, the reversed nextIndex is 5 - 3
        // - 1 = 1.
        override fun nextIndex(): Int = reversed.size - delegate.previousIndex() - 1

        override fun previous(): T = delegate.next()

        override fun previousIndex(): Int = reversed.size - delegate.nextIndex() - 1

        // Stepping back over the new element puts it after the cursor in backing order, which is
        // before the cursor in reversed order. The following next() therefore skips it, as
        // ListIterator.add requires.
        override fun add(element: T) {
            delegate.add(element)
            delegate.previous()
        }

        override fun remove() {
            delegate.remove()
        }

        override fun set(element: T) {
            delegate.set(element)
        }
    }
}
