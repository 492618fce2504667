/*
 * Builds the MeasuredLine for one row index. Line height comes from grid. Frames come from cache
 * when that index is stored; otherwise the input's cached items are measured at constraints and
 * the list is stored under the index.
 */
package unnamed

internal fun buildRow(
    input: MeasureInput,
    index: Int,
    constraints: Long,
    grid: RowGrid,
    width: Long,
    verticalAlignment: AspectRatioMode7,
    layoutDirection: LayoutDirection,
    horizontalSpacing: Int,
    cache: IntKeyHashMap,
): MeasuredLine {
    val lineHeight = grid.lineHeightAt(index)
    // A hit returns the stored list without checking constraints.
    val frames: List<FrameSource> =
        cache.getValue(index) as List<FrameSource>?
            ?: run {
                val built: List<FrameSource> =
                    input.getCachedItems(index).map { dapEntry ->
                        dapEntry.frameAt(constraints)
                    }
                cache.putValue(index, built)
                built
            }
    return MeasuredLine(
        columnStart = index,
        horizontalSpacing = horizontalSpacing,
        entries = frames,
        width = width,
        lineHeight = lineHeight,
        verticalAlignment = verticalAlignment,
        layoutDirection = layoutDirection,
    )
}
