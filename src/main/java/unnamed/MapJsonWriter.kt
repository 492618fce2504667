/*
 * Builds a JsonObject from alternating calls. A primitive's content becomes the pending key, the
 * next element is stored under that key, and createValueSink wraps the accumulated map.
 */
package unnamed

class MapJsonWriter(json: JsonCodec, nodeConsumer: (JsonElement) -> Unit) : TokenWriter(json, nodeConsumer) {
    lateinit var tag: String

    var expectingName = true

    override fun putValue(value: JsonElement, name: String) {
        if (expectingName) {
            // An object or array key throws InvalidKeyKindException and leaves expectingName true.
            when (value) {
                is JsonPrimitive -> {
                    tag = value.content
                    expectingName = false
                }
                is JsonObject -> throw InvalidKeyKindException(JsonObjectSerializer.descriptor)
                is JsonArray -> throw InvalidKeyKindException(JsonArraySerializer.descriptor)
            }
        } else {
            map[tag] = value
            expectingName = true
        }
    }

    override fun createValueSink(): JsonElement {
        return JsonObject(map)
    }
}
