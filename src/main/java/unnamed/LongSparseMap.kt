/*
 * Holds ascending long keys with parallel values, looks keys up by binary search and inserts by
 * copying. Insert never changes this instance; it returns a new map. Entries whose value is null
 * count as removed and are dropped whenever a new map is built.
 */
package unnamed

class LongSparseMap(
    size: Int,
    keys: LongArray,
    values: Array<Any?>,
)
{

    val size: Int = size

    val keys: LongArray = keys

    val values: Array<Any?> = values

    /**
     * Returns the index of key, or -(insertion point + 1) when the key is absent, searching only
     * the first size slots. A map of size 1 skips the loop: a larger stored key gives -1 and a
     * smaller one gives -2. An empty map gives -1.
     */
    fun indexOfKey(key: Long): Int {
        var high: Int = size - 1
        if (high != -1) {
            if (high != 0) {
                var low: Int = 0
                while (low <= high) {
                    val mid: Int = (low + high) ushr 1
                    val difference: Long = keys[mid] - key
                    if (difference < 0) {
                        low = mid + 1
                        continue
                    }
                    if (difference > 0) {
                        high = mid - 1
                        continue
                    }
                    return mid
                }
                return -(low + 1)
            }
            if (keys[0] == key) {
                return 0
            }
            if (keys[0] < key) {
                return -2
            }
        }
        return -1
    }

    /**
     * Builds a map with one more slot than the number of non-null values, copying live entries in
     * key order and placing the new key just before the first larger stored key. Example: keys
     * [10, 30] with non-null values, insert 20. Key 10 is copied, 30 triggers placing 20 at index
     * 1, and the tail loop copies 30, giving [10, 20, 30].
     */
    fun insert(key: Long, value: Any?): LongSparseMap {
        val count: Int = values.count { entry -> entry != null }

        val newSize: Int = count + 1

        val newKeys: LongArray = LongArray(size = newSize)

        val newValues: Array<Any?> = arrayOfNulls(size = newSize)

        var newIndex: Int = 0

        var oldIndex: Int = 0

        if (newSize > 1) {

            while (newIndex < newSize && oldIndex < size) {

                val currentKey: Long = keys[oldIndex]

                val currentValue: Any? = values[oldIndex]

                val comparison: Int = currentKey.compareTo(key)

                if (comparison > 0) {

                    newKeys[newIndex++] = key

                    newValues[newIndex - 1] = value

                    break

                } else if (currentValue != null) {

                    newKeys[newIndex++] = currentKey

                    newValues[newIndex - 1] = currentValue

                }

                oldIndex++
            }

            // The scan reached the end without meeting a larger key, so the new entry goes last,
            // at index count, right after the live entries already copied.
            if (oldIndex == size) {

                newKeys[count] = key

                newValues[count] = value

            } else {

                // oldIndex still points at the larger key that stopped the scan, because break
                // skipped the increment, so that key is the first one copied here.
                while (newIndex < newSize) {

                    if (values[oldIndex] != null) {

                        newKeys[newIndex++] = keys[oldIndex]

                        newValues[newIndex - 1] = values[oldIndex]

                    }

                    oldIndex++
                }
            }
        } else {

            // There are no live entries, so the result holds only the new one.
            newKeys[0] = key

            newValues[0] = value

        }

        return LongSparseMap(
            size = newSize,
            keys = newKeys,
            values = newValues
        )
    }
}
