package unnamed

/**
 * A text size packed into a [Long].
 *
 * The lower 32 bits hold the [Float] value; bits 32..39 index the [TextUnitType].
 */
@kotlin.jvm.JvmInline
value class TextUnit(val packedValue: Long) {

    /**
     * The unit type of this value.
     */
    val type: TextUnitType
        get() = TextUnitTypes[((packedValue and 0xff00000000L) ushr 32).toInt()]

    /**
     * The [Float] value held in the lower 32 bits.
     */
    val value: Float
        get() = Float.fromBits((packedValue and 0xffffffffL).toInt())

    override fun toString(): String {
        return when (type) {
            // TextUnitType matches by value. The type index is shifted into bit 32, so sp (index
            // 1) is 0x100000000.
            TextUnitType(0L) -> "Unspecified"
            TextUnitType(0x100000000L) -> "${value}.sp"
            TextUnitType(0x200000000L) -> "${value}.em"
            else -> "Invalid"
        }
    }

    companion object {
        /**
         * The array index must equal bits 32..39. A stored index above 2 throws when type is read.
         */
        val TextUnitTypes = arrayOf(TextUnitType(0L), TextUnitType(0x100000000L), TextUnitType(0x200000000L))

        /**
         * Unspecified pairs a NaN value with type bits 0.
         */
        val Unspecified = TextUnitPacking.pack(Float.NaN, 0L)
    }
}
