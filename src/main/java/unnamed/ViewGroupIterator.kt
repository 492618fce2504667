/*
 * Walks a ViewGroup's children by index. remove deletes the child last returned by next and steps
 * the index back, so the next child is not skipped.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

class ViewGroupIterator(private val parent: ViewGroup) : MutableIterator<View> {
    private var index = 0
    override fun hasNext() = index < parent.childCount
    override fun next() = parent.getChildAt(index++) ?: throw IndexOutOfBoundsException()
    override fun remove() = parent.removeViewAt(--index)
}
