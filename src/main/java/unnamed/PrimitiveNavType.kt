/*
 * A navigation argument type whose behaviour is chosen by a type byte: 0 for Int, 1 for Long, and
 * any other value for a nullable String. Each method branches on that byte to name the type, write
 * it to and read it from a Bundle, and parse or serialize the value for a route string.
 */
package unnamed

import android.net.Uri
import android.os.Bundle

internal class PrimitiveNavType(
    private val type: Byte,
    isNullableAllowed: Boolean
) : NavType<Any?>(isNullableAllowed = isNullableAllowed) {

    /**
     * The name of the type for display purposes.
     */
    override val name: String
        get() = when (type) {
            INT_TYPE -> "integer"
            LONG_TYPE -> "long"
            else -> "string"
        }

    override fun put(bundle: Bundle, key: String, value: Any?) {
        when (type) {
            INT_TYPE -> bundle.putInt(key, value as Int)
            LONG_TYPE -> bundle.putLong(key, value as Long)
            else -> bundle.putString(key, value as String?)
        }
    }

    override fun parseValue(value: String): Any? {
        return when (type) {
            INT_TYPE -> {
                // Hex is accepted only with a lowercase 0x prefix: "0x1F" parses to 31, while "1F"
                // throws NumberFormatException.
                if (value.startsWith("0x")) {
                    value.substring(2).toInt(16)
                } else {
                    value.toInt()
                }
            }
            LONG_TYPE -> {
                // A trailing L is dropped first, so "0x10L" becomes "0x10" and then parses to 16.
                val possibleLong = value.removeSuffix("L")
                if (value.startsWith("0x")) {
                    possibleLong.substring(2).toLong(16)
                } else {
                    possibleLong.toLong()
                }
            }
            else -> {
                // The literal text "null" parses to a null value, which matches what
                // serializeValue writes.
                if (value == "null") null else value
            }
        }
    }

    override fun get(bundle: Bundle, key: String): Any? {
        when (type) {
            INT_TYPE -> return bundle.getRequiredInt(key)
            LONG_TYPE -> {
                val default = Long.MIN_VALUE
                val result = bundle.getLong(key, default)
                // A stored Long.MIN_VALUE also reads back with another default; a missing key does not.
                if (result == default && bundle.getLong(key, Long.MAX_VALUE) == Long.MAX_VALUE) {
                    throwMissingSavedState(key)
                }
                return result
            }
            else -> {
                // A missing key and a key with an explicit null value both return null. Otherwise
                // getString must return a value.
                if (bundle.containsKey(key) && !bundle.hasNullValue(key)) {
                    return bundle.getString(key)
                        ?: throwMissingSavedState(key)
                } else {
                    return null
                }
            }
        }
    }

    override fun serializeValue(value: Any?): String {
        // A null string argument is written as the literal "null".
        return when (type) {
            // Strings are URI-encoded, so "a b" serializes as "a%20b"; Int and Long values use the
            // base class.
            STRING_TYPE -> if (value != null) Uri.encode(value as String) else "null"
            else -> super.serializeValue(value)
        }
    }

    companion object {
        const val INT_TYPE: Byte = 0x0
        const val LONG_TYPE: Byte = 0x1
        const val STRING_TYPE: Byte = 0x2
    }
}
