package unnamed

/**
 * Describes how large a grid cell is, held as a packed value.
 */
@JvmInline
value class GridItemSpan(private val packedValue: Long)
