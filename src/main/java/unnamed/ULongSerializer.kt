/*
 * Serializes ULong as an inline signed long. The bits are reinterpreted, so ULong.MAX_VALUE is
 * written as -1 and read back unchanged.
 */
package unnamed

object ULongSerializer : ReadWriteSource<ULong> {
    override val descriptor: TypeDescriptor = DescriptorFactory.newTypedSource(
        "kotlin.ULong",
        LongCodec
    )

    override fun serialize(encoder: ValueEncoder, value: ULong) {
        encoder.encodeInline(descriptor).encodeLong(value.toLong())
    }

    override fun deserialize(decoder: ValueDecoder) = decoder.decodeInline(descriptor).decodeLong().toULong()
}
