/*
 * Serializes a Float as a primitive float, passing the value straight to the encoder and reading
 * it straight from the decoder. The Suppress annotation lets this file use
 * PrimitiveSerialDescriptor from the library's internal package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PrimitiveSerialDescriptor

object FloatSerializer : KSerializer<Float> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("kotlin.Float", PrimitiveKind.FLOAT)

    override fun deserialize(decoder: Decoder): Float = decoder.decodeFloat()

    override fun serialize(encoder: Encoder, value: Float) {
        encoder.encodeFloat(value)
    }
}
