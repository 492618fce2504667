/*
 * Growable boolean buffer: values holds the storage, size counts the slots in use, and buffer
 * returns a copy trimmed to size.
 */
package unnamed

class BooleanListBuilder : Counter<BooleanArray>() {
    lateinit var values: BooleanArray
    @JvmField
    var size = 0
    override val buffer: BooleanArray
        get() = values.copyOf(size)
    override val position: Int
        get() = size

    override fun ensureCapacity(requiredCapacity: Int) {
        if (values.size < requiredCapacity) {
            // The array grows to double its length, or to requiredCapacity if that is larger; for
            // example, length 4 needing 6 becomes 8, and length 4 needing 10 becomes 10.
            values = values.copyOf(
                if (requiredCapacity < values.size * 2) values.size * 2
                else requiredCapacity
            )
        }
    }
}
