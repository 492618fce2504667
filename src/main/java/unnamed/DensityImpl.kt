/*
 * Holds a density and font-scale pair with value-based equality, hashing and a readable text form.
 */
package unnamed

class DensityImpl(
    override val density: Float,
    override val fontScale: Float,
) : Density2 {

    /**
     * Float.compareTo makes NaN equal NaN and 0.0f differ from -0.0f, matching Float.hashCode;
     * other Density2 types never compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DensityImpl) return false

        if (density.compareTo(other.density) != 0) return false
        return fontScale.compareTo(other.fontScale) == 0
    }

    override fun hashCode(): Int {
        var result = density.hashCode()
        result = 31 * result + fontScale.hashCode()
        return result
    }

    override fun toString(): String {
        return "DensityImpl(density=$density, fontScale=$fontScale)"
    }
}
