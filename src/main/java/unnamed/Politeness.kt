/*
 * Wraps an integer as a single assertive flag, and bases equality, hashing and the text label on
 * that flag alone.
 */
package unnamed

class Politeness(assertiveValue: Int) {
    /**
     * Any non-zero input counts as assertive, so 2 and -1 behave like 1.
     */
    val assertive: Boolean = assertiveValue.let { it != 0 }

    override fun equals(other: Any?): Boolean {
        if (other is Politeness) {
            if (assertive == other.assertive) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return Integer.hashCode(if (assertive) 1 else 0)
    }

    override fun toString(): String {
        if (!assertive) {
            return "Polite"
        }
        return if (assertive) "Assertive" else "Unknown"
    }
}
