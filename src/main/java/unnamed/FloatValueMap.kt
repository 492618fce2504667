/*
 * Wraps an insertion-ordered map from any key, null included, to a Float; put overwrites an
 * existing key.
 */
package unnamed

class FloatValueMap(i: Byte) {
    val values : LinkedHashMap<Any?, Float>

    init {
        values = when (i.toInt()) {
            1 -> LinkedHashMap<Any?, Float>()
            else -> LinkedHashMap<Any?, Float>()
        }
    }

    fun put(key: Any?, value: Float) {
        values.put(key, value)
    }
}
