/*
 * Serializes a Kotlin Char by handing it straight to the encoder's and decoder's char primitives.
 * Because it reuses the built-in descriptor, formats treat values exactly as they would with the
 * standard Char serializer.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CharSerializer : KSerializer<Char> {
    // The built-in primitive descriptor named "kotlin.Char"
    override val descriptor: SerialDescriptor = Char.serializer().descriptor
    override fun deserialize(decoder: Decoder): Char {
        return decoder.decodeChar()
    }
    override fun serialize(encoder: Encoder, value: Char) {
        encoder.encodeChar(value)
    }
}
