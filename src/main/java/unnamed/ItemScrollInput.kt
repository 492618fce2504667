package unnamed

/**
 * Read side of IntArrayList: its elements are the first [size] entries of [values].
 */
abstract class ItemScrollInput {
    @JvmField
    var values: IntArray = EmptyArrays2.EMPTY_INTS

    @JvmField
    var size: Int = 0

    operator fun get(index: Int): Int {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("Index $index must be in 0..${size - 1}")
        }
        return values[index]
    }

    /**
     * Searches the sorted elements; a missing element gives -(insertion point + 1).
     */
    fun binarySearch(element: Int): Int = java.util.Arrays.binarySearch(values, 0, size, element)
}
