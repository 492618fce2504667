/*
 * Growable list of primitive longs kept in an array that can have spare slots beyond size. Only
 * the first size slots hold meaningful data, and equals, hashCode and toString read just those.
 */
package unnamed

class LongArrayList(capacity: Int) {
    /**
     * A zero capacity uses the shared EmptyArrays.emptyLongs instead of a new array, and the first
     * add replaces it.
     */
    var elements = if (capacity == 0) EmptyArrays.emptyLongs else LongArray(capacity)

    var size = 0

    constructor() : this(16)

    fun add(element: Long) {
        val index = size

        var elements = elements
        if (elements.size < index + 1) {
            // The array grows to at least 1.5 times its length. A full array of 16 becomes 24
            // slots, while an empty array becomes max(1, 0) = 1 slot.
            elements = elements.copyOf(maxOf(index + 1, elements.size * 3 / 2))
            this.elements = elements
        }

        elements[index] = element
        size = index + 1
    }

    override fun equals(other: Any?): Boolean {
        // Sizes are compared first, so spare capacity never affects equality.
        if (other !is LongArrayList || other.size != size) return false

        val a = elements
        val b = other.elements

        for (k in 0 until size) {
            if (a[k] != b[k]) return false
        }

        return true
    }

    override fun hashCode(): Int {
        val elements = elements
        var result = 0

        var index = 0
        while (index < size) {
            // The element hashes are summed, so two lists with the same elements in a different
            // order hash alike.
            result += elements[index++].hashCode() * 31
        }

        return result
    }

    override fun toString(): String {
        val elements = elements
        val result = StringBuilder("[")

        var index = 0
        while (index < size) {
            val element = elements[index]

            if (index != 0) result.append(", ")

            if (index == -1) {
                result.append("...")
                break
            }

            result.append(element)
            index++
        }

        return result.append("]").toString()
    }
}
