/*
 * Adapts byte arrays to the generic ArrayCodec. Reading appends each byte decoded at an index to a
 * GrowableByteArray, and toBuilder starts from an existing array so further reads extend it.
 * Writing sends bytes to the encoder one index at a time. A shared INSTANCE is built over
 * ByteCodec.
 */
package unnamed

class ByteArrayCodec(
    sink: ReadWriteSource
) : ArrayCodec<Byte, ByteArray, GrowableByteArray>(sink) {
    override fun getArraySize(array: ByteArray) = array.size

    override fun appendValue(decoder: ValueReader, index: Int, builder: GrowableByteArray) {
        val value = decoder.readByte(inputStream, index)
        builder.ensureCapacity()
        builder.buffer[builder.size++] = value
    }

    override fun toBuilder(array: ByteArray): GrowableByteArray {
        val builder = GrowableByteArray()
        builder.buffer = array
        builder.size = array.size
        builder.ensureCapacity(10)
        return builder
    }

    override fun createEmpty() = ByteArray(0)

    override fun writeValueAt(
        encoder: FieldWriter,
        array: ByteArray,
        size: Int
    ) {
        // Only indices below size are written, so any slots of the array past size are left out of
        // the output.
        for (index in 0 until size) {
            encoder.writeByte(
                inputStream,
                index,
                array[index]
            )
        }
    }

    companion object {
        val INSTANCE = ByteArrayCodec(
            sink = ByteCodec
        )
    }
}
