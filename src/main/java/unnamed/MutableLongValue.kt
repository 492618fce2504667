/*
 * Lets a long-backed state be read and written through the untyped value property.
 */
package unnamed

import androidx.compose.runtime.MutableState

interface MutableLongValue : ValueHolder4, MutableState {
    var longValue: Long

    override var value: Any
        get() = longValue
        set(value) {
            // Any Number is truncated to Long, e.g. 2.9 becomes 2; a non-number throws
            // ClassCastException.
            longValue = (value as Number).toLong()
        }
}
