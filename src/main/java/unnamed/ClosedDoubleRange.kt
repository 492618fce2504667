/*
 * A closed range of doubles in which every empty range equals every other empty range, with
 * hashCode kept consistent with that rule.
 */
package unnamed

class ClosedDoubleRange(override val start: Double, override val endInclusive: Double) :
    ClosedFloatingPointRange<Double> {
    override fun lessThanOrEquals(a: Double, b: Double): Boolean {
        return a <= b
    }

    override fun equals(o: Any?): Boolean {
        if (o is ClosedDoubleRange) {
            // Bounds are compared only when at least one side is non-empty, so two empty ranges
            // such as 2.0..1.0 and 5.0..3.0 are equal.
            if (!isEmpty() || !o.isEmpty()) {
                val obj = o as ClosedDoubleRange
                if (start != obj.start || endInclusive != obj.endInclusive) {
                    return false
                }
            }
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // Every empty range shares hash -1, which matches equals.
        if (isEmpty()) {
            return -1
        }
        val result: Int = start.hashCode()
        return result * 31 + endInclusive.hashCode()
    }

    // Also empty when either bound is NaN.
    override fun isEmpty(): Boolean {
        return if (start <= endInclusive) false else true
    }

    override fun toString(): String {
        return "$start..$endInclusive"
    }
}
