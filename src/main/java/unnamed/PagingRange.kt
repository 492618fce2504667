/*
 * Describes a block of items by start index and size, tied to an interval content.
 */
package unnamed

public class PagingRange<T : Any>
public constructor(
    public val startIndex: Int,
    public val size: Int,
    public val sourceIndex: IntervalList.IntervalContent
) {
    /**
     * A negative start, or a size of zero or less, throws IllegalArgumentException.
     */
    init {
        require(startIndex >= 0) { "startIndex should be >= 0" }
        require(size > 0) { "size should be > 0" }
    }
}
