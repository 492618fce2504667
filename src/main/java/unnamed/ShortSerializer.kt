/*
 * Serializes a Kotlin Short as a primitive SHORT value by handing it straight to the encoder and
 * decoder. The file-level suppression is what allows the import of PrimitiveSerialDescriptor from
 * the library's internal package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PrimitiveSerialDescriptor

public object ShortSerializer : KSerializer<Short> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("kotlin.Short", PrimitiveKind.SHORT)

    public override fun serialize(encoder: Encoder, value: Short): Unit {
        encoder.encodeShort(value)
    }

    public override fun deserialize(decoder: Decoder): Short {
        return decoder.decodeShort()
    }
}
