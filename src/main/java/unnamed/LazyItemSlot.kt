package unnamed

/**
 * Holds the per-index key, grid span, content type and content for one interval.
 */
class LazyItemSlot(
    override val key: (Int) -> Any, // Provides the key of the item at an index

    val itemSpan: GridSpanScope.(Int) -> GridSpan, // Provides the span of the item at an index

    override val type: (index: Int) -> Any?,

    val content: ItemContent
) : IntervalContent.Interval
