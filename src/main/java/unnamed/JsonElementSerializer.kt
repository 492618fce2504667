/*
 * Reads and writes any JSON tree node in a JSON format by routing it through the serializer for
 * its concrete kind. Decoding takes the whole element straight from the JSON decoder, while
 * encoding picks the primitive, array or object serializer to match the value.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

public object JsonElementSerializer : KSerializer<JsonElement> {
    /**
     * A sealed polymorphic descriptor with exactly these three named alternatives.
     */
    override val descriptor: SerialDescriptor =
        buildSerialDescriptor("kotlinx.serialization.json.JsonElement", PolymorphicKind.SEALED) {
            element("JsonPrimitive", JsonPrimitiveSerializer.descriptor)
            element("JsonArray", JsonArraySerializer.descriptor)
            element("JsonObject", JsonObjectSerializer.descriptor)
        }

    override fun deserialize(decoder: Decoder): JsonElement =
        decoder.asJsonDecoder().decodeJsonElement()

    override fun serialize(encoder: Encoder, value: JsonElement) {
        // Called only for its check: it throws when the encoder is not a JSON encoder, so other
        // formats fail before anything is written.
        encoder.asJsonEncoder()
        // JsonNull is a JsonPrimitive, so null takes the first branch.
        when (value) {
            is JsonPrimitive -> encoder.encodeSerializableValue(JsonPrimitiveSerializer, value)
            is JsonArray -> encoder.encodeSerializableValue(JsonArraySerializer, value)
            is JsonObject -> encoder.encodeSerializableValue(JsonObjectSerializer, value)
        }
    }
}
