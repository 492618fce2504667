/*
 * Declares a closeable writer of field-numbered strings, doubles, longs and bytes, plus bare ints.
 */
package unnamed

import java.io.Closeable

interface ProtoWriter : Closeable {
    fun writeString(field: Int, value: String)
    fun writeDouble(field: Int, value: Double)
    fun writeLong(field: Int, value: Long)
    fun writeBytes(field: Int, value: ByteArray)
    fun writeInt(value: Int)
    fun flush()
}
