/*
 * Serializes char arrays element by element through ArraySerializerBase. Reading adds each char
 * from the FieldReader to a CharArrayBuffer, and writing sends each char to the FieldWriter. Both
 * directions tag each char with the serializer's descriptor and its index.
 */
package unnamed

public class CharArrayValueSerializer(
    elementSerializer: ElementSerializer<Char>,
) : ArraySerializerBase<Char, CharArray, CharArrayBuffer>(elementSerializer) {

    public companion object {
        /**
         * A shared instance that uses CharValueSerializer as its element serializer.
         */
        public val DEFAULT: CharArrayValueSerializer =
            CharArrayValueSerializer(CharValueSerializer)
    }

    override fun sizeOf(value: CharArray): Int =
        value.size

    override fun readElement(reader: FieldReader, index: Int, builder: CharArrayBuffer) =
        builder.append(reader.readChar(descriptor = descriptor, index = index))

    override fun toBuilder(value: CharArray): CharArrayBuffer {
        return CharArrayBuffer().also { builder ->
            builder.buffer = value
            builder.length = value.size
            builder.setPosition(10)
        }
    }

    override fun emptyArray(): CharArray =
        charArrayOf()

    override fun writeElements(writer: FieldWriter, value: CharArray, size: Int) {
        // When size is 0, the range 0..-1 is empty and nothing is written; size must not exceed
        // value.size, or the indexing throws.
        for (index in 0..size - 1) {
            writer.writeChar(descriptor = descriptor, index = index, value = (value[index]))
        }
    }

}
