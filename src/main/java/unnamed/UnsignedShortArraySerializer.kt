/*
 * Encodes and decodes UShortArray values element by element as signed shorts. The bit pattern is
 * kept, so 65535 is written as -1 and read back as 65535. Decoding appends into a growable buffer,
 * and toBuilder wraps an existing array so decoding can continue from its contents.
 */
package unnamed

class UnsignedShortArraySerializer(elementSerializer: ElementSerializer) :
    PrimitiveArrayCodec<UShort, UShortArray, UShortArrayBuffer>(elementSerializer) {
    override fun empty(): UShortArray = UShortArray(0)
    override fun sizeOf(value: UShortArray): Int = value.size
    override fun writeContent(encoder: ElementEncoder, value: UShortArray, size: Int) {
        // Writes only the first size elements, each at its own index in the descriptor.
        for (i in 0 until size) encoder.inlineElement(descriptor, i).writeShort(value[i].toShort())
    }
    override fun readElement(
        decoder: ElementDecoder,
        index: Int,
        builder: UShortArrayBuffer,
    ) {
        val element = decoder.inlineElement(descriptor, index).readShort()
        // Capacity is ensured before the write because size is post-incremented into data.
        builder.ensureCapacity()
        builder.data[builder.size++] = element.toUShort()
    }
    override fun toBuilder(value: UShortArray): UShortArrayBuffer {
        val array = UShortArrayBuffer()
        array.data = value
        array.size = value.size
        array.ensureCapacity(10)
        return array
    }

    companion object {
        @JvmField
        val instance = UnsignedShortArraySerializer(UShortElementSerializer)
    }
}
