/*
 * Declares shared converter objects at top level. Most are ChipsHolder instances built from two
 * objects and the value 20, and the rest are PairCodec pairs. colorCodec is written out as save
 * and restore lambdas, and tryConvertOrFalse runs any Options2 converter with false standing in
 * for an absent result.
 */
package unnamed

private val callbacks14Holder = ChipsHolder(
    ComposeCallbacks(14),
    ValueDecoder(20),
    20
)

@JvmField
val dispatcher22Holder = ChipsHolder(
    ComposeCallbackDispatcher(22),
    ValueDecoder(24),
    20
)

@JvmField
val dispatcher25Holder = ChipsHolder(
    ComposeCallbackDispatcher(25),
    ValueDecoder(29),
    20
)

@JvmField
val dispatcher27Holder = ChipsHolder(
    ComposeCallbackDispatcher(27),
    Scale(24),
    20
)

@JvmField
val dispatcher28Holder = ChipsHolder(
    ComposeCallbackDispatcher(28),
    Scale(25),
    20
)

@JvmField
val dispatcher21Holder = ChipsHolder(
    ComposeCallbackDispatcher(21),
    Padding(5),
    20
)

@JvmField
val callbacks22Holder = ChipsHolder(
    ComposeCallbacks(22),
    ValueDecoder(27),
    20
)

@JvmField
val offset22Holder = ChipsHolder(
    Offset2(22),
    Padding(12),
    20
)

@JvmField
val dispatcher29Holder = ChipsHolder(
    ComposeCallbackDispatcher(29),
    Scale(26),
    20
)

@JvmField
val offset23Holder = ChipsHolder(
    Offset2(23),
    Padding(0),
    20
)

@JvmField
val callbacks15Holder = ChipsHolder(
    ComposeCallbacks(15),
    Padding(1),
    20
)

@JvmField
val dispatcher20Holder = ChipsHolder(
    ComposeCallbackDispatcher(20),
    Scale(19),
    20
)

@JvmField
val offset16Holder = ChipsHolder(
    Offset2(16),
    ValueDecoder(21),
    20
)

@JvmField
val callbacks16Holder = ChipsHolder(
    ComposeCallbacks(16),
    Padding(2),
    20
)

@JvmField
val callbacks17Holder = ChipsHolder(
    ComposeCallbacks(17),
    Padding(3),
    20
)

private val callbacks18Holder = ChipsHolder(
    ComposeCallbacks(18),
    Padding(4),
    20
)

@JvmField
val dispatcher23Holder = ChipsHolder(
    ComposeCallbackDispatcher(23),
    Scale(20),
    20
)

/**
 * The save lambda ignores the ConversionContext and emits only false or an Int. Those are the two
 * shapes the restore lambda accepts.
 */
@JvmField
val colorCodec = PairCodec(
    { _: ConversionContext, value: Color ->
        // A packed value of 16 is saved as false
        if (value.packedValue == 16L) {
            false
        } else {
            value.toArgbInt()
        }
    },
    { savedValue: Any ->
        if (savedValue == false) {
            // false is the only sentinel, and it always restores as Color.Unspecified.
            Color.Unspecified
        } else {
            // Any saved value other than false must be an Int, or the cast throws
            // ClassCastException. For example, a stored Long fails here.
            packLongToInt(savedValue as Int)
        }
    }
)

@JvmField
val offset17Codec = PairCodec(
    Offset2(17),
    ValueDecoder(22)
)

@JvmField
val callbacks19Codec = PairCodec(
    ComposeCallbacks(19),
    ValueDecoder(23)
)

@JvmField
val callbacks20Codec = PairCodec(
    ComposeCallbacks(20),
    Padding(6)
)

@JvmField
val callbacks21Holder = ChipsHolder(
    ComposeCallbacks(21),
    Padding(7),
    20
)

@JvmField
val dispatcher24Holder = ChipsHolder(
    ComposeCallbackDispatcher(24),
    Scale(21),
    20
)

@JvmField
val offset18Codec = PairCodec(
    Offset2(18),
    ValueDecoder(25)
)

@JvmField
val offset19Codec = PairCodec(
    Offset2(19),
    ValueDecoder(26)
)

@JvmField
val callbacks23Codec = PairCodec(
    ComposeCallbacks(23),
    Padding(8)
)

@JvmField
val callbacks24Holder = ChipsHolder(
    ComposeCallbacks(24),
    Padding(9),
    20
)

@JvmField
val dispatcher26Holder = ChipsHolder(
    ComposeCallbackDispatcher(26),
    Scale(22),
    20
)

@JvmField
val offset20Holder = ChipsHolder(
    Offset2(20),
    Scale(23),
    20
)

@JvmField
val offset21Codec = PairCodec(
    Offset2(21),
    ValueDecoder(28)
)

@JvmField
val callbacks25Codec = PairCodec(
    ComposeCallbacks(25),
    Padding(10)
)

@JvmField
val callbacks26Codec = PairCodec(
    ComposeCallbacks(26),
    Padding(11)
)

/**
 * Converts [value] with [foo] in the given [context].
 *
 * If [value] is `null`, or [foo] gives `null` for it, `false` is returned.
 */
fun <T : Options2<Original, Saveable>, Original, Saveable> tryConvertOrFalse(
    value: Original?,
    foo: T,
    context: ConversionContext
): Any {
    // convert is never called with null. A null input and a null conversion both become false, so
    // callers cannot tell them apart.
    return if (value != null) {
        // The elvis operator replaces only a null result. Any non-null result, including a
        // converter's own false, is returned unchanged.
        foo.convert(context, value) ?: false
    } else {
        false
    }
}
