/*
 * Writes byte, short, int and long values as their unsigned decimal text: with hexOutput set, the
 * text goes through printQuoted; otherwise it is written directly to the delegate cast to
 * OutputSink.
 */
package unnamed

class UnsignedValueWriter(
    codec: OutputSink,

    val hexOutput: Boolean,
) : CodecRegistrar(codec) {

    override fun writeByte(v: Byte) {
        // Reinterprets the bits as unsigned: byte -1 becomes 255, and writeInt(-1) writes
        // 4294967295.
        val unsignedValue: UByte = v.toUByte()
        if (hexOutput)
            printQuoted(unsignedValue.toString())
        else
            (delegate as OutputSink).write(unsignedValue.toString())
    }

    override fun writeInt(v: Int) {
        val unsignedValue: UInt = v.toUInt()
        if (hexOutput)
            printQuoted(unsignedValue.toString())
        else
            (delegate as OutputSink).write(unsignedValue.toString())
    }

    override fun writeLong(v: Long) {
        val unsignedValue: ULong = v.toULong()
        if (hexOutput)
            printQuoted(unsignedValue.toString())
        else
            (delegate as OutputSink).write(unsignedValue.toString())
    }

    override fun writeShort(v: Short) {
        val unsignedValue: UShort = v.toUShort()
        if (hexOutput)
            printQuoted(unsignedValue.toString())
        else
            (delegate as OutputSink).write(unsignedValue.toString())
    }

}
