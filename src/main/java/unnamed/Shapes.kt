/*
 * Groups eight named corner shapes, each defaulting to its DefaultShapes counterpart, with value
 * equality, hashing and a readable string over all eight.
 */
package unnamed

class Shapes(
    val extraSmall: CornerShape = DefaultShapes.extraSmall,
    val small: CornerShape = DefaultShapes.small,
    val medium: CornerShape = DefaultShapes.medium,
    val large: CornerShape = DefaultShapes.large,
    val extraLarge: CornerShape = DefaultShapes.extraLarge,
    val largeIncreased: CornerShape = DefaultShapes.largeIncreased,
    val extralargeIncreased: CornerShape = DefaultShapes.extraLargeIncreased,
    val extraExtraLarge: CornerShape = DefaultShapes.extraExtraLarge,
) {
    /**
     * An identical reference returns true at once. Otherwise all eight shapes must be equal, and
     * the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Shapes) return false
        if (extraSmall != other.extraSmall) return false
        if (small != other.small) return false
        if (medium != other.medium) return false
        if (large != other.large) return false
        if (extraLarge != other.extraLarge) return false
        if (largeIncreased != other.largeIncreased) return false
        if (extralargeIncreased != other.extralargeIncreased) return false
        if (extraExtraLarge != other.extraExtraLarge) return false
        return true
    }

    /**
     * Folds the eight hashes with the multiplier 31, matching equals so that equal instances hash
     * alike; any new property belongs in both methods.
     */
    override fun hashCode(): Int {
        var result = extraSmall.hashCode()
        result = 31 * result + small.hashCode()
        result = 31 * result + medium.hashCode()
        result = 31 * result + large.hashCode()
        result = 31 * result + extraLarge.hashCode()
        result = 31 * result + largeIncreased.hashCode()
        result = 31 * result + extralargeIncreased.hashCode()
        result = 31 * result + extraExtraLarge.hashCode()
        return result
    }

    /**
     * Prints largeIncreased before extraLarge, so the text order differs from the declaration
     * order.
     */
    override fun toString(): String {
        return "Shapes(extraSmall=$extraSmall, small=$small, medium=$medium, large=$large, largeIncreased=$largeIncreased" +
            ", extraLarge=$extraLarge, extralargeIncreased=$extralargeIncreased, extraExtraLarge=$extraExtraLarge)"
    }
}
