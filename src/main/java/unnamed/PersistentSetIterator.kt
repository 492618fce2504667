/*
 * Walks a set stored as a map from each element to its links, starting from a given element and
 * following each entry's next link. Iteration ends after map.size steps, so the chain itself is
 * never checked for an end.
 */
package unnamed

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

class PersistentSetIterator<E>(private var nextElement: Any?, private val map: Map<E, ElementLinks>) : Iterator<E> {

    private var index: Int = 0

    override fun hasNext(): Boolean {
        return this.index < this.map.size
    }

    override fun next(): E {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val next = this.nextElement as E
        this.index++
        val hashCodeValue = this.map[next]
        // A failed lookup means the element no longer finds its own entry, which is reported as a
        // concurrent modification.
        if (hashCodeValue == null) {
            throw ConcurrentModificationException(
                "Hash code of an element ($next) has changed after it was added to the persistent set.")
        }
        this.nextElement = hashCodeValue.next
        return next
    }
}
