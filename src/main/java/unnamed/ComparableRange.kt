package unnamed

/**
 * Range of comparable values; endInclusive itself belongs to the range.
 */
internal interface ComparableRange<T : Comparable<T>> {
    /**
     * The minimum value in the range.
     */
    public val start: T

    /**
     * The maximum value in the range (inclusive).
     */
    public val endInclusive: T

    /**
     * Checks whether the range is empty.
     */
    public fun isEmpty(): Boolean
}
