/*
 * Holds an integer font weight from 1 to 1000, rejecting other values at construction, and
 * compares, equates and hashes purely by that integer. The companion supplies named weights in
 * steps of 100 plus alias names.
 */
package unnamed

/**
 * The thickness of a font.
 *
 * @param weight The weight of the font, in the range [1, 1000].
 */
class FontWeight(val weight: Int) :
    Comparable<FontWeight> {
    init {
        // The range is inclusive, so 1 and 1000 pass while 0 or 1001 reach throwIllegalArgument.
        if (weight !in 1..1000) {
            throwIllegalArgument("Font weight can be in range [1, 1000]. Current value: $weight")
        }
    }

    override operator fun compareTo(other: FontWeight) = weight.compareTo(other.weight)

    override fun equals(other: Any?): Boolean =
        other is FontWeight && weight == other.weight

    override fun hashCode(): Int = weight

    override fun toString(): String = "FontWeight(weight=$weight)"

    companion object {
        val Thin = FontWeight(100)
        val ExtraLight = FontWeight(200)
        val Light = FontWeight(300)
        val Normal = FontWeight(400)
        val Medium = FontWeight(500)
        val SemiBold = FontWeight(600)
        val Bold = FontWeight(700)
        val ExtraBold = FontWeight(800)
        val Black = FontWeight(900)

        val Regular: FontWeight = Normal
        val MediumWeight: FontWeight = Medium
        val SemiBoldWeight: FontWeight = SemiBold

        /**
         * The aliases point to the same instances, so this list holds nine distinct weights, 100
         * to 900, in ascending order.
         */
        val AllWeights = listOf(
            Thin, ExtraLight, Light, Regular, MediumWeight, SemiBoldWeight, Bold, ExtraBold, Black
        )
    }
}
