/*
 * Presents a ShortArray as a read-only Collection of UShort without copying it, so changes to the
 * array show through. Values are reinterpreted bit for bit in both directions, so the short -1
 * reads as 65535, and contains maps 65535 back to -1 before searching.
 */
package unnamed

import kotlin.UShort

/**
 * This class represents a collection view over a storage array.
 */
public class UShortArrayCollection(
    /** Storage array. */
    internal val storage: ShortArray
) : Collection<UShort> {
    override val size: Int get() = storage.size

    override fun isEmpty(): Boolean = storage.isEmpty()

    override fun contains(element: UShort): Boolean {
        return storage.indexOf(element.toShort()) >= 0
    }

    override fun containsAll(elements: Collection<UShort>): Boolean {
        // Each element is tested through contains; an empty argument gives true.
        return (elements as Collection<*>).all { it in (this as Collection<*>) }
    }

    override fun iterator(): Iterator<UShort> = UShortArrayIterator(storage)

    override fun equals(other: Any?): Boolean {
        return other is UShortArrayCollection && storage == other.storage
    }

    override fun hashCode(): Int {
        return storage.contentHashCode()
    }

    override fun toString(): String {
        return "UShortArray(storage=${storage.contentToString()})"
    }

    /**
     * This class provides an iterator for unsigned arrays
     */
    private class UShortArrayIterator(private val storage: ShortArray) : Iterator<UShort> {
        private var index = 0

        override fun hasNext() = index < storage.size

        override fun next(): UShort {
            // Past the end this throws NoSuchElementException carrying the current index.
            if (index < storage.size) return storage.get(index++).toUShort()
            else throw NoSuchElementException(index.toString())
        }
    }

}
