/*
 * Growable list of ints kept in the inherited values array, with size counting the used slots. add
 * grows the array, and removeAt shifts the tail one slot left.
 */
package unnamed

import kotlin.math.max

class IntArrayList(capacity: Int = 16) : ItemScrollInput() {
    init {
        values = if (capacity == 0) EmptyArrays2.EMPTY_INTS else IntArray(capacity)
    }

    fun add(element: Int) {
        ensureCapacity(size + 1)
        values[size++] = element
    }

    fun ensureCapacity(capacity: Int) {
        if (values.size < capacity) {
            // Grows to at least 1.5 times the old size: a full array of 16 becomes 24 on the next
            // add, and an empty one becomes 1.
            values = values.copyOf(max(capacity, values.size * 3 / 2))
        }
    }

    fun removeAt(index: Int) {
        if (index < 0 || index >= size) {
            fail("Index must be between 0 and size")
        }
        val result = values[index]
        if (index != size - 1) {
            values.copyInto(values, index, index + 1, size)
        }
        --size
    }

    operator fun set(index: Int, item: Int) {
        if (index < 0 || index >= size) {
            fail("Index must be between 0 and size")
        }
        val old = values[index]
        values[index] = item
    }
}
