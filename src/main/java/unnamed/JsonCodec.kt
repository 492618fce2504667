/*
 * Converts values to and from JSON text and JSON element trees, using a JsonConfig and a
 * serializers module. Tree decoding chooses a decoder based on the kind of element. String
 * decoding parses with a lexer and then requires the end of input. Tree encoding captures the
 * single element reported by the writer. String encoding writes into a character array taken from
 * a shared pool when one is available and calls release in finally. Default is the concrete
 * subclass, and DEFAULT is a shared instance of it.
 */
package unnamed

public sealed class JsonCodec(
    public val config: JsonConfig,
    public val serializersModule: SerializersModule,
) {

    public val pool: JsonPool = JsonPool()

    public fun <T> decodeFromJsonElement(deserializer: DeserializationStrategy<T>, element: JsonElement): T {
        // The when has no else branch, so these cases cover every JsonElement subtype. Primitives
        // and the null literal share one decoder.
        val input = when (element) {
            is JsonObjectLiteral -> JsonTreeDecoderObject(this, element)
            is JsonArrayLiteral -> JsonTreeDecoderArray(this, element)
            is JsonPrimitiveLiteral, JsonNullLiteral -> JsonTreeDecoderPrimitive(this, element)
        }
        return input.decode(deserializer)
    }

    public fun <T> decodeFromString(deserializer: DeserializationStrategy<T>, string: String): T {
        val lexer = JsonPrettyPrinter(string)
        return PolymorphicSerializer(this, WriterMode.OBJ, lexer, deserializer.descriptor, null).decode(deserializer).also {
            // 10 is the end-of-input token
            if (lexer.consumeNextToken() != 10) {
                // The message shows the character just before the current position, which is the
                // last one read.
                lexer.fail("Expected EOF after parsing, but had ${lexer.source[lexer.currentPosition - 1]} instead")
            }
        }
    }

    public fun <T> encodeToJsonElement(serializer: SerializationStrategy<T>, value: T): JsonElement {
        // result is set only through the TokenWriter callback. If writeValue never calls that
        // callback, reading result throws UninitializedPropertyAccessException.
        lateinit var result: JsonElement
        val encoder = TokenWriter(this) { result = it }
        encoder.writeValue(serializer, value)
        return result
    }

    public fun <T> encodeToString(serializer: SerializationStrategy<T>, value: T): String {
        val result = JsonCodecBase()
        // Reuse a pooled buffer when one is free
        val chars = synchronized(CharArrayPool) {
            // One lock covers both taking the last array and lowering charsTotal, so the total
            // stays in step with the arrays held in the pool.
            CharArrayPool.arrays.removeLastOrNull()?.also { CharArrayPool.charsTotal -= it.size }
        }
        // When the pool is empty, a new 128-char array is used.
        result.array = chars ?: CharArray(128)
        try {
            val encoder = StreamingEncoder(
                ArrayPool(result),
                this,
                WriterMode.OBJ,
                arrayOfNulls<JsonValueEncoder>(WriterMode.entries.size)
            )
            encoder.writeValue(serializer, value)
            return result.toString()
        } finally {
            // This runs on success and on exception, and on success it runs after toString has
            // built the text.
            result.release()
        }
    }

    public class Default(config: JsonConfig, serializersModule: SerializersModule) :
        JsonCodec(config, serializersModule)

    public companion object {
        public val DEFAULT: Default = Default(
            JsonConfig(false, true, "    ", "type", true, ClassDiscriminatorMode.POLYMORPHIC),
            DefaultConfig.DEFAULT
        )
    }
}
