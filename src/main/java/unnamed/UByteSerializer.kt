/*
 * Serializes UByte as an inline byte: the unsigned value's bits are written as a signed Byte and
 * read back via toUByte, so 200 travels as -56.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

object UByteSerializer : KSerializer<UByte> {
    public override val descriptor: SerialDescriptor = DescriptorFactory.newTypedSource("kotlin.UByte", ByteSerializer)
    override fun serialize(encoder: Encoder, value: UByte) = encoder.encodeInline(descriptor).encodeByte(value.toByte())
    override fun deserialize(decoder: Decoder) = decoder.decodeInline(descriptor).decodeByte().toUByte()
}
