package unnamed

import kotlin.math.abs
import kotlin.math.min

/**
 * A width and height pair packed into a single [Long].
 *
 * @property packedValue The float bits of the width in the upper 32 bits and
 * the float bits of the height in the lower 32 bits.
 */
@JvmInline
value class PackedSize(
    val packedValue: Long
) {
    /**
     * Width, stored in the upper 32 bits.
     */
    val width: Float
        get() = Float.fromBits((packedValue shr 32).toInt())

    /**
     * Height, stored in the lower 32 bits.
     */
    val height: Float
        get() = Float.fromBits((packedValue and 0xffffffffL).toInt())

    /**
     * The smaller of the absolute width and the absolute height.
     */
    inline val minDimension: Float
        get() = min(abs(width), abs(height))

    /**
     * True when this size is unspecified or either dimension is not positive.
     */
    inline val isEmpty: Boolean
        // 9205357640488583168L is the packed value with both halves set to NaN
        get() = packedValue == 9205357640488583168L || width <= 0.0f || height <= 0.0f

    /**
     * The unspecified packed value is printed by name rather than as two NaN dimensions; every
     * other value, including empty sizes with zero or negative dimensions, prints both dimensions
     * through formatFloat.
     */
    override fun toString() =
        if (packedValue != 9205357640488583168L) {
            "Size(${ViewCompositionUtils.formatFloat(width)}, ${ViewCompositionUtils.formatFloat(height)})"
        } else {
            "Size.Unspecified"
        }
}
