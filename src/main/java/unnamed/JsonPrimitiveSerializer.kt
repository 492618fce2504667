/*
 * Reads and writes JsonPrimitive only through JSON encoders and decoders. Decoding reads a whole
 * JSON element and rejects anything that isn't a primitive. Encoding sends JsonNull to its own
 * serializer and every other primitive, cast to JsonLiteral, to the literal serializer.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

/**
 * Serializer for [JsonPrimitive]; [JsonNull] and literal values are written by their own serializers.
 */
public object JsonPrimitiveSerializer : KSerializer<JsonPrimitive> {
    override val descriptor: SerialDescriptor =
        buildSerialDescriptor("kotlinx.serialization.json.JsonPrimitive", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): JsonPrimitive {
        val element = decoder.asJsonDecoder().decodeJsonElement()
        // For an input like [1], this throws with offset -1, the element's text, and its class
        // named in the message.
        return element as? JsonPrimitive ?: throw JsonDecodingException(
            -1,
            element.toString(),
            "Unexpected JSON element, expected JsonPrimitive, had ${element::class}",
        )
    }

    override fun serialize(encoder: Encoder, value: JsonPrimitive) {
        // Only JSON encoders are supported.
        encoder.asJsonEncoder()
        // JsonNull is itself a JsonPrimitive but not a JsonLiteral, so it must be handled before
        // the cast below.
        if (value is JsonNull) {
            encoder.encodeSerializableValue(JsonNullSerializer, JsonNull)
            return
        }
        encoder.encodeSerializableValue(JsonLiteralSerializer, value as JsonLiteral)
    }
}
