package unnamed

/**
 * Allows mapping indices between the initial index range to a target index range, and vice versa.
 */
interface IndexMapper {
    val source: Any

    fun mapIndex(index: Int): Int

    fun getOffset(index: Int): Int

    fun getSize(index: Int): Int

    /**
     * Inverse of mapIndex: takes a target index back to the initial range.
     */
    fun unmapIndex(index: Int): Int
}
