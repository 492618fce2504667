/*
 * Value type keyed by one string. equals depends only on key, while hashCode mixes key with a
 * fixed seed and false, and toString also prints a fixed character type and isLora false.
 */
package unnamed

class EditCostModifier(
    val key: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditCostModifier) return false
        return this.key == other.key
    }

    override fun hashCode(): Int {
        return ErrorUtils.hashWith(1245424119, 31, this.key) + false.hashCode()
    }

    override fun toString(): String {
        return "EditCostModifier(type=character, key=" +
                this.key + ", isLora=" +
                false + ")"
    }
}
