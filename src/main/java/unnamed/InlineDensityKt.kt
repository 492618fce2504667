/*
 * Stores a density and a font scale as raw float bits in one Long and unpacks each one in its
 * getter.
 */
package unnamed

import androidx.compose.runtime.Stable

@Stable
@JvmInline
value class InlineDensity(private val packedValue: Long) {
    // Packs density into the high 32 bits and font scale into the low 32 bits.
    constructor(density: Float, fontScale: Float) : this(
        (fontScale.toRawBits().toLong() and 0xFFFFFFFFL) or (density.toRawBits().toLong() shl 32)
    )

    @Stable
    val density: Float get() {
        // Shifting right by 32 moves the density bits down, and toInt keeps those 32 bits. For
        // example, density 2f is stored in the high word and read back as 2f.
        return Float.fromBits((packedValue shr 32).toInt())
    }

    @Stable
    val fontScale: Float get() {
        // The mask keeps only the low word, which holds the font scale bits.
        return Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())
    }

    override fun toString(): String {
        return "InlineDensity(density=$density, fontScale=$fontScale)"
    }

    companion object {
        /**
         * Both values set to NaN mark a density that has not been set.
         */
        val Unspecified: InlineDensity = InlineDensity(Float.NaN, Float.NaN)
    }
}
