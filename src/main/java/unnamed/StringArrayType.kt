/*
 * Converts nullable string arrays to and from Bundle entries and single string values, where a
 * null array is written as a null string entry.
 */
package unnamed

import android.os.Bundle

class StringArrayType(isNullableAllowed: Boolean) : k42<Array<String>?>(isNullableAllowed) {
    /**
     * Missing keys and null entries read as null, while a non-null entry that is not a string
     * array throws.
     */
    override fun a(bundle: Bundle, key: String) = if (bundle.containsKey(key) && bundle[key] != null) {
        bundle.getStringArray(key)
            ?: error("bundle.getStringArray($key) expected to return a non-null value.")
    } else {
        null
    }

    override fun b() = "string[]"

    override fun c(value: Array<String>?, newValue: String) = value?.plus(newValue) ?: arrayOf(newValue)

    override fun d(value: String) = arrayOf(value)

    override fun e(bundle: Bundle, key: String, value: Array<String>?) {
        if (value == null) {
            bundle.putString(key, null)
        } else {
            bundle.putStringArray(key, value)
        }
    }
}
