/*
 * Growable double storage in which only the first size slots count; buffer returns a trimmed copy.
 */
package unnamed

internal class DoubleArrayList : Counter<DoubleArray>() {
    lateinit var array: DoubleArray

    @JvmField
    var size = 0
    override val buffer: DoubleArray
        get() = array.copyOf(size)

    override fun setPosition(i: Int) {
        if (array.size < i) {
            // Grows to the larger of twice the capacity and i: capacity 4 with i=5 gives 8, and
            // i=10 gives 10.
            array = array.copyOf(if (i < 2 * array.size) 2 * array.size else i)
        }
    }

    override val position: Int
        get() = size
}
