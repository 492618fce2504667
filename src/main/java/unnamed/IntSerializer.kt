/*
 * Serializes an Int by handing it straight to the encoder and reading it back from the decoder,
 * reusing the built-in Int descriptor so the serial form matches it.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object IntSerializer : KSerializer<Int> {
    // Primitive descriptor named "kotlin.Int" of kind INT
    override val descriptor: SerialDescriptor =
        Int.serializer().descriptor
    override fun deserialize(decoder: Decoder): Int = decoder.decodeInt()
    override fun serialize(encoder: Encoder, value: Int) { encoder.encodeInt(value) }
}
