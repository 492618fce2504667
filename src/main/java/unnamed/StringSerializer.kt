/*
 * Serializes String values as a primitive STRING kind, handing them straight to the encoder and
 * reading them straight back from the decoder.
 */
package unnamed

import kotlinx.serialization.descriptors.PrimitiveKind

object StringSerializer : ReadWriteSource<String> {
  override val descriptor: ElementDescriptor = PrimitiveSerialDescriptor("kotlin.String", PrimitiveKind.STRING)
  override fun deserialize(decoder: Decoder): String = decoder.decodeString()

  override fun serialize(encoder: Encoder, value: String) {
      encoder.encodeString(value)
  }
}
