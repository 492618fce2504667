/*
 * Exposes a ByteArray as a read-only Collection of UByte, converting each byte as it is read, with
 * iteration walking storage by index.
 */
package unnamed

class UByteArrayCollection(
    val storage: ByteArray
) : Collection<UByte> {
    override val size: Int get() = storage.size
    override fun isEmpty(): Boolean = storage.isEmpty()
    /**
     * Matching compares signed byte patterns, so 255u matches a stored -1.
     */
    override fun contains(element: UByte): Boolean = storage.indexOfFirst { element.toByte() == it } >= 0
    /**
     * An empty elements collection gives true, and the type check rejects non-UByte values that
     * reach here through erased generics.
     */
    override fun containsAll(elements: Collection<UByte>): Boolean = elements.all { (it as Any?) is UByte && contains(it) }
    override fun iterator(): Iterator<UByte> = UByteArrayIterator(storage)

    class UByteArrayIterator(val storage: ByteArray) : Iterator<UByte> {
        var index = 0
        override fun hasNext(): Boolean = index < storage.size
        // After the last element, next throws with the current index, for example 3 for a
        // three-byte array.
        override fun next(): UByte = if (index < storage.size) storage[index++].toUByte() else throw NoSuchElementException(index.toString())
    }

    // Storage arrays are compared by reference.
    override fun equals(other: Any?): Boolean = other is UByteArrayCollection && storage == other.storage
    override fun hashCode(): Int = storage.contentHashCode()
    override fun toString(): String = "UByteArray(storage=${storage.contentToString()})"
}
