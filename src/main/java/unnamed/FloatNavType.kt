package unnamed

import android.os.Bundle

/**
 * Navigation argument type for [Float] arguments
 */
class FloatNavType(
    isNullableAllowed: Boolean,
) : NavType<Float>(isNullableAllowed) {
    override fun get(
        bundle: Bundle,
        key: String,
    ): Float? {
        // MIN_VALUE is the smallest positive float, not the most negative, so it is an unlikely
        // stored value.
        val first = bundle.getFloat(key, Float.MIN_VALUE)
        // A second read with another default tells a missing key apart from a stored MIN_VALUE.
        return if (first == Float.MIN_VALUE && bundle.getFloat(key, Float.MAX_VALUE) == Float.MAX_VALUE) {
            keyNotFoundError(key)
        } else {
            first
        }
    }

    override fun parseValue(value: String): Float {
        // Text that is not a valid float makes parseFloat throw NumberFormatException.
        return java.lang.Float.parseFloat(value)
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: Float,
    ) {
        bundle.putFloat(key, value)
    }

    override fun getName(): String {
        return "float"
    }
}
