/*
 * Wraps a buffer held as Any? with an offset, a limit and a cursor, and reads 16-bit values from
 * it as a ByteBuffer. The kind byte is fixed at construction: kind 1 makes sure the shared
 * InternalUtils instance exists, and kind 0 makes toString return an empty string.
 */
package unnamed

import java.nio.ByteBuffer

open class BufferView(@JvmField val kind: Byte) {
    @JvmField var buffer: Any? = null
    @JvmField var offset: Int = 0
    @JvmField var limit: Int = 0
    @JvmField var cursor: Int = 0

    init {
        when (kind.toInt()) {
            // Kind 1 needs the shared InternalUtils instance.
            1 -> {
                if (InternalUtils.sharedInstance == null)
                    InternalUtils.sharedInstance = InternalUtils()
            }
        }
    }

    open fun readShort(position: Int): Int {
        // A position at or past limit reads as 0, with no exception.
        if (position < limit) {
            return (buffer as ByteBuffer).getShort(offset + position).toInt()
        }
        return 0
    }

    open fun remaining(): Int = limit - offset

    override fun toString(): String =
        when (kind.toInt()) {
            0 -> ""
            else -> super.toString()
        }
}
