/*
 * Walks a view tree depth-first in pre-order: each element must be a View, and a ViewGroup with
 * children pushes the current iterator and descends into its ChildViewIterator.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

internal class ViewHierarchyIterator<T>(private var currentIterator: Iterator<T>) : Iterator<T> {
    private val parentStack = ArrayList<Iterator<T>>()

    override fun hasNext(): Boolean = currentIterator.hasNext()

    @Suppress("UNCHECKED_CAST")
    override fun next(): T {
        val next = currentIterator.next()

        val childIterator = ((next as View) as? ViewGroup)?.let { ChildViewIterator(it) as Iterator<T> }
        if (childIterator != null && childIterator.hasNext()) {
            parentStack.add(currentIterator)
            currentIterator = childIterator
        } else {
            // Exhausted iterators are popped eagerly after each element, so hasNext only has to
            // check currentIterator.
            while (!currentIterator.hasNext() && parentStack.isNotEmpty()) {
                currentIterator = parentStack.last()
                parentStack.removeAt(parentStack.lastIndex)
            }
        }
        return next
    }
}
