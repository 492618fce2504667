/*
 * Wraps a raw long unit tag with value-based equality and hashing and a readable name.
 */
package unnamed

class TextUnitType(
    /**
     * Raw value of [TextUnitType].
     */
    val rawValue: Long
) {
    override fun equals(other: Any?): Boolean {
        if (other !is TextUnitType) return false
        return rawValue == other.rawValue
    }

    override fun hashCode(): Int {
        return rawValue.hashCode()
    }

    override fun toString(): String {
        return toUnitName(rawValue)
    }

    companion object {

        @JvmStatic
        fun toUnitName(l: Long): String {
            // Matches exact values: 0 gives Unspecified, 1 shl 32 gives Sp, 2 shl 32 gives Em, and
            // anything else, such as 1, gives Invalid.
            return (if (l == (0L)) {
                "Unspecified"
            } else {
                if (l == (4294967296L)) {
                    "Sp"
                } else {
                    if (l == (8589934592L)) {
                        "Em"
                    } else {
                        "Invalid"
                    }
                }
            })
        }
    }

}
