/*
 * Collects ints in a growable array and builds an unsigned-int collection from the first size
 * values only. values must be assigned before any call.
 */
package unnamed

import java.util.Arrays

internal class IntArrayBuilder : Counter() {
    lateinit var values: IntArray
    override var size: Int = 0

    override fun build(): Any {
        return UIntArrayCollection(Arrays.copyOf(values, size))
    }

    override fun ensureCapacity(requiredCapacity: Int) {
        if (values.size < requiredCapacity) {
            // The array doubles, or grows to requiredCapacity if that is larger: size 8 needing 20
            // becomes 20.
            values = values.copyOf(
                newSize = values.size.times(other = 2).coerceAtLeast(
                    minimumValue = requiredCapacity
                )
            )
        }
    }
}
