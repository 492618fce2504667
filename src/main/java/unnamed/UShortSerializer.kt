/*
 * Serializes a UShort as an inline value over a Short and keeps all 16 bits, so 65535 is written
 * as -1 and -1 reads back as 65535.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlin.UShort

object UShortSerializer : KSerializer<UShort> {
    /**
     * This descriptor carries the name kotlin.UShort and the Short serializer, and both
     * encodeInline and decodeInline use it.
     */
    private val inlineDescriptor = DescriptorUtils.newTypedSource("kotlin.UShort", ShortSerializer)

    override fun deserialize(decoder: Decoder): UShort {
        return decoder.decodeInline(inlineDescriptor).decodeShort().toUShort()
    }

    override val descriptor: SerialDescriptor
        get() = inlineDescriptor

    override fun serialize(encoder: Encoder, value: UShort) {
        encoder.encodeInline(inlineDescriptor).encodeShort(value.toShort())
    }
}
