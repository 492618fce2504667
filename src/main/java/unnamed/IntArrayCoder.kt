/*
 * Adapts the generic array coder to IntArray. Decoding reads elements one at a time into an
 * IntArrayBuilder, and encoding writes each element by index as a nested field.
 */
package unnamed

class IntArrayCoder(elementSource: ReadWriteSource) :
    ArrayCoder<Int, IntArray, IntArrayBuilder>(elementSource) {
    override fun sizeOf(array: IntArray): Int = array.size
    override fun writeElement(reader: ReadBuffer, index: Int, builder: IntArrayBuilder) {
        builder.add(reader.read(descriptor, index))
    }

    override fun builderFrom(array: IntArray): IntArrayBuilder {
        // Uses the given array as the buffer and makes room for further elements.
        return IntArrayBuilder().apply {
            buffer = array
            position = array.size
            ensureCapacity(10)
        }
    }

    override fun newEmpty(): IntArray = IntArray(0)
    override fun writeAll(writer: FieldWriter, array: IntArray, size: Int) {
        // Writes only the first size elements, so size must not exceed array.size.
        for (index in 0 until size) writer.writeNested(index, array[index], descriptor)
    }

    companion object {
        val INSTANCE = IntArrayCoder(IntSerializer)
    }
}
