/*
 * Holds fixed codec pairs for value types, plus an encoder and decoder for LongBox values and a
 * helper that converts a value or falls back to false. All the pairs are built once, in source
 * order, when the object is first used. The encoder and decoder use the Boolean false as a marker:
 * the encoder writes it for one raw value and the decoder turns it back into an empty LongBox.
 * convertOrFalse uses the same false when there is nothing to save.
 */
package unnamed

// Pre-built codec pairs
object FieldCodecs {

    // Built but not stored
    init {
        // Kotlin runs object initializers in source order, so this block runs before intCodec is
        // built and the second block runs between dateCodec and pointCodec.
        CodecPair(IntDecoder(22), ValueEncoder(16))
    }

    @JvmField val intCodec = CodecPair(FloatDecoder(22), ValueEncoder(21))
    @JvmField val floatCodec = CodecPair(FloatDecoder(24), ValueEncoder(24))
    @JvmField val doubleCodec = CodecPair(TimestampDecoder(27), ValueEncoder(25))
    @JvmField val booleanCodec = CodecPair(IntDecoder(27), BooleanEncoder(1))

    @JvmField val longCodec = CodecPair(ColorDecoder(22), ValueEncoder(20))
    @JvmField val shortCodec = CodecPair(TimestampDecoder(25), NullEncoder(0))

    @JvmField val stringCodec = CodecPair(AnnotatedStringDecoder(0), ValueEncoder(26))
    @JvmField val charCodec = CodecPair(AnnotatedStringDecoder(1), NullEncoder(2))

    @JvmField val uuidCodec = CodecPair(TimestampDecoder(28), DateEncoder(25))
    @JvmField val urlCodec = CodecPair(ColorDecoder(20), ListEncoder(23))
    @JvmField val instantCodec = CodecPair(TimestampDecoder(20), ValueEncoder(17))

    @JvmField val colorCodec = CodecPair(ColorDecoder(21), ListEncoder(24))
    @JvmField val sizeCodec = CodecPair(TimestampDecoder(21), ValueEncoder(18))

    @JvmField val dateCodec = CodecPair(IntDecoder(23), DateEncoder(26))

    // Built but not stored
    init {
        CodecPair(ColorDecoder(23), ListEncoder(25))
    }

    @JvmField val pointCodec = CodecPair(TimestampDecoder(22), ValueEncoder(19))

    // Nullable codecs
    @JvmField val nullableLongCodec = NullableCodecPair(LongValueEncoder, ValueLongDecoder)
    @JvmField val nullableIntCodec = NullableCodecPair(ColorDecoder(24), ListEncoder(26))
    @JvmField val nullableStringCodec = NullableCodecPair(TimestampDecoder(23), EnumEncoder(15))
    @JvmField val nullableDoubleCodec = NullableCodecPair(IntDecoder(24), DateEncoder(27))

    @JvmField val enumCodec = CodecPair(ColorDecoder(25), ListEncoder(27))

    @JvmField val listCodec = CodecPair(TimestampDecoder(24), ValueEncoder(22))
    @JvmField val nullableEnumCodec = NullableCodecPair(ColorDecoder(26), ListEncoder(28))
    @JvmField val nullableBooleanCodec = NullableCodecPair(FloatDecoder(23), EnumEncoder(16))
    @JvmField val nullableFloatCodec = NullableCodecPair(IntDecoder(25), DateEncoder(28))

    @JvmField val mapCodec = CodecPair(ColorDecoder(27), ListEncoder(29))
    @JvmField val setCodec = CodecPair(TimestampDecoder(26), ValueEncoder(23))

    @JvmField val arrayCodec = CodecPair(ColorDecoder(28), DateEncoder(29))

    // Nullable versions
    @JvmField val nullableArrayCodec = NullableCodecPair(FloatDecoder(25), EnumEncoder(17))
    @JvmField val nullableByteCodec = NullableCodecPair(IntDecoder(26), BooleanEncoder(0))
    @JvmField val nullableCharCodec = NullableCodecPair(ColorDecoder(29), NullEncoder(1))

    // Saves the raw long value; the value 16 is stored as false
    object LongValueEncoder : Function2<ObjectPredicate, LongBox?, Any> {
        // The parameter is nullable, but a null value throws NullPointerException here.
        override fun invoke(scope: ObjectPredicate, value: LongBox?): Any {
            val raw = value!!.value
            // Only a raw value of exactly 16 becomes false; any other value goes through
            // Globals.toIntValue, and the result is what gets saved.
            return if (raw == 16L) false else Globals.toIntValue(raw)
        }
    }

    // Restores a saved value; false becomes the empty value
    object ValueLongDecoder : Function1<Any, Any?> {
        /**
         * The saved value must be false or an Int; anything else fails the cast with
         * ClassCastException.
         */
        override fun invoke(value: Any): Any? {
            return if (value == false) {
                // Round trip: a LongBox holding 16 is saved as false and restored as
                // LongBox(LongBox.EMPTY_VALUE).
                LongBox(LongBox.EMPTY_VALUE)
            } else {
                LongBox(Globals.fromIntValue(value as Int))
            }
        }
    }

    /**
     * Converts [value] with [converter]; returns false when the value or the result is null.
     */
    @JvmStatic
    fun <T : Converter2<Original, Saveable>, Original, Saveable> convertOrFalse(
        value: Original?,
        converter: T,
        scope: ObjectPredicate
    ): Any {
        if (value != null) {
            // A null input skips the converter entirely.
            val result = converter.convert(scope, value)
            if (result != null) {
                return result
            }
        }
        // Both a null input and a null converter result end here with the same false marker.
        return false
    }
}
