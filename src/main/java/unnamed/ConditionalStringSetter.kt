/*
 * Writes strings through the writer, quoted only when legacy is set.
 */
package unnamed

class ConditionalStringSetter(writer: TextWriter, val legacy: Boolean) : CodecRegistrar(writer) {
    override fun writeString(value: String) {
        if(legacy) writer.writeQuoted(value) else writer.write(value)
    }
}
