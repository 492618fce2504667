/*
 * Holds six longs with field-by-field equality and a hash code that matches it.
 */
package unnamed

internal class SixLongValues(
    public val first: Long,
    public val second: Long,
    public val third: Long,
    public val fourth: Long,
    public val fifth: Long,
    public val sixth: Long,
) {
    override fun equals(other: Any?): Boolean =
        this === other || (other is SixLongValues &&
                first == other.first &&
                second == other.second &&
                third == other.third &&
                fourth == other.fourth &&
                fifth == other.fifth &&
                sixth == other.sixth)

    /**
     * Folds each field's hash in order with multiplier 31, with Int overflow wrapping, so field
     * order affects the result. For example, six zeros hash to 0.
     */
    override fun hashCode(): Int {
        val result = first.hashCode()
        var hash = result * 31 + second.hashCode()
        hash = hash * 31 + third.hashCode()
        hash = hash * 31 + fourth.hashCode()
        hash = hash * 31 + fifth.hashCode()
        return hash * 31 + sixth.hashCode()
    }
}
