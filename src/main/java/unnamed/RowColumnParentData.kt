/*
 * Holds per-child weight, fill and cross-axis alignment, with value equality over all three
 * fields.
 */
package unnamed

class RowColumnParentData {
    var weight = 0f
    var fill = true
    var crossAxisAlignment: CrossAxisAlignment? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RowColumnParentData) return false
        // compareTo makes two NaN weights equal and 0f differ from -0f, which agrees with
        // Float.hashCode, so equal objects keep equal hashes.
        if (weight.compareTo(other.weight) != 0) return false
        if (fill != other.fill) return false
        if (crossAxisAlignment != other.crossAxisAlignment) return false
        return true
    }

    /**
     * Combines the fields with the usual 31 multiplier and uses 0 for a null alignment.
     */
    override fun hashCode(): Int {
        var result = weight.hashCode()
        result = 31 * result + fill.hashCode()
        result = 31 * result + (crossAxisAlignment?.hashCode() ?: 0)
        // the flow layout data slot is always empty
        return result * 31
    }

    override fun toString(): String =
        "RowColumnParentData(weight=$weight, fill=$fill, " +
                "crossAxisAlignment=$crossAxisAlignment, flowLayoutData=null)"
}
