/*
 * A placeholder with fixed zero width and height and an Invalid vertical alignment. It holds no
 * fields, so equals, hashCode and toString are computed only from constant zero units.
 */
package unnamed

class PlaceholderSpec {

    override fun equals(other: Any?): Boolean {
        // width and height are both zero units, so one comparison serves both checks
        val unitsEqual = TextUnitSupport.rawEquals(0L, 0L)
        // Identity short-circuits first; any other PlaceholderSpec then passes only if the
        // zero-unit comparison holds.
        if (this === other) return true
        if (other !is PlaceholderSpec) return false
        if (!unitsEqual) return false
        if (!unitsEqual) return false
        return true
    }

    override fun hashCode(): Int {
        val unitTypes = TextUnitSupport.types
        val sizeHash = HashCodes.mixLong(0L.hashCode() * 31, 31, 0L)
        return 0.hashCode() + sizeHash
    }

    override fun toString(): String =
        "Placeholder(width=" + TextUnitSupport.format(0L) + ", height=" + TextUnitSupport.format(0L) +
            ", placeholderVerticalAlign=Invalid)"
}
