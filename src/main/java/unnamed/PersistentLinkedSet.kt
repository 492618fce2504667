/*
 * An immutable set that keeps insertion order by storing, for each element, a LinkNode with its
 * previous and next neighbours in a persistent map. add and remove return a new set built from the
 * maps that put returns, or this set when nothing changes. ZipArchives.EndOfChain marks a missing
 * neighbour, and both ends of an empty set. Iteration is given firstElement and the map.
 */
package unnamed

class PersistentLinkedSet<E>(
    val firstElement: Any?,
    val lastElement: Any?,
    val elementMap: PersistentMap2<Any?, LinkNode>,
) : AbstractSet<E>(), PersistentElementSet<E> {
    override val size: Int
        get() = elementMap.size

    override fun contains(element: E): Boolean {
        return elementMap.containsKey(element)
    }

    override fun iterator(): Iterator<E> {
        return PersistentSetIterator(firstElement, elementMap)
    }

    override fun add(element: E): PersistentLinkedSet<E> {
        val map = elementMap
        // An element already present keeps its position.
        if (map.containsKey(element)) return this
        // The first element is both head and tail, with a default LinkNode.
        if (isEmpty()) {
            return PersistentLinkedSet(
                element,
                element,
                map.put(element, LinkNode())
            )
        }

        val lastElementValue = lastElement // current tail of the chain
        // Relies on the tail being a key whenever the set is non-empty.
        val oldLast = map[lastElementValue]!!
        // Example: adding C to A, B points B's next at C and gives C previous B and next
        // EndOfChain.
        val newMap = map
            .put(
                lastElementValue,
                LinkNode(oldLast.previous, element)
            )
            .put(
                element,
                LinkNode(
                    previous = lastElementValue,
                    next = ZipArchives.EndOfChain
                )
            )
        return PersistentLinkedSet(firstElement, element, newMap)
    }

    override fun remove(element: E): PersistentLinkedSet<E> {
        val map = elementMap
        // Removing an absent element returns this set.
        val oldNode = map[element] ?: return this

        val previous = oldNode.previous
        val next = oldNode.next

        // remove node for element
        val newRoot = map.root.removeEntry(element?.hashCode() ?: 0, 0, element)
        val newMap = if (newRoot !== map.root) {
            if (newRoot != null) PersistentMap2(newRoot, map.size - 1) else PersistentMap2.EMPTY
        } else {
            map
        }

        // update previous node, if any
        val mapWithPrev = if (previous !== ZipArchives.EndOfChain) {
            val prevOld = newMap[previous]!!
            newMap.put(previous, LinkNode(
                previous = prevOld.previous,
                next = next
            ))
        } else {
            newMap
        }

        // update next node, if any
        val mapWithNext = if (next !== ZipArchives.EndOfChain) {
            val nextOld = mapWithPrev[next]!!
            mapWithPrev.put(next, LinkNode(
                previous = previous,
                next = nextOld.next
            ))
        } else {
            mapWithPrev
        }

        // Removing the head promotes its successor, removing the tail its predecessor; removing
        // the only element sets both to EndOfChain.
        val newFirst = if (previous === ZipArchives.EndOfChain) next else firstElement
        val newLast = if (next === ZipArchives.EndOfChain) previous else lastElement

        return PersistentLinkedSet(
            firstElement = newFirst,
            lastElement = newLast,
            elementMap = mapWithNext
        )
    }


    companion object {
        val EMPTY: PersistentLinkedSet<Any?> =
            PersistentLinkedSet(ZipArchives.EndOfChain, ZipArchives.EndOfChain, PersistentMap2.EMPTY)
    }
}
