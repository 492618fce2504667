/*
 * Writes each integer as its unsigned decimal string to owner under key. Bytes and shorts are
 * masked first.
 */
package unnamed

class StringValueWriter(
        val owner: Owner,
        val key: String,
) : AbstractRowEncoder(4) {

    override fun writeByte(value: Byte) {
        // A byte of -1 is masked to 255 and written as "255".
        writeString(Integer.toUnsignedString(value.toInt() and 0xFF))
    }

    override fun writeShort(value: Short) {
        writeString(Integer.toUnsignedString(value.toInt() and 0xFFFF))
    }

    override fun writeInt(value: Int) {
        // An Int of -1 is written as "4294967295", not as "-1".
        writeString(Integer.toUnsignedString(value))
    }

    override fun writeLong(value: Long) {
        writeString(java.lang.Long.toUnsignedString(value))
    }

    fun writeString(value: String) {
        val state = StringValue(value, false, null)
        owner.write(state, key)
    }

    override val delegate: AbstractRowEncoder = owner.settings.encoder
}
