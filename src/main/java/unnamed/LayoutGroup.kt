/*
 * Groups measured items into one line of a column layout and places them column by column. The
 * line's size is the largest cross-axis size among the items plus the spacing.
 */
package unnamed

class LayoutGroup(
    val columns: Int,
    val items: Array<MeasuredItem>,
    val spec: ChipsHolder,
    val segments: List<SpanInfo>,
    val spacing: Int
) {
    val maxSize: Int
    val totalSize: Int

    init {
        var curMaxCrossAxis = 0
        for (i in items.indices) {
            val rawCrossAxis = items[i].maxCrossAxisSize
            curMaxCrossAxis = maxOf(curMaxCrossAxis, rawCrossAxis)
        }
        maxSize = curMaxCrossAxis
        // Clamped at zero, so a negative spacing cannot give a negative size.
        totalSize = maxOf(0, maxSize + spacing)
    }

    fun layoutItems(
        mainAxisOffset: Int,
        crossAxisOffset: Int,
        layoutDirection: Int
    ): Array<MeasuredItem> {
        var span = 0
        for (i in items.indices) {
            val columnIndex = span
            // Each item's span comes from its segment's packed value. Its start column is the sum
            // of the spans before it, so spans of 1, 2 and 1 start at columns 0, 1 and 3.
            val itemSpan = segments.get(i).packedValue.toInt()
            items[i].updatePlacement(
                mainAxisOffset,
                (spec.second as IntArray)[columnIndex],
                crossAxisOffset,
                layoutDirection,
                columns,
                columnIndex
            )
            span = columnIndex + itemSpan
        }
        return items
    }
}
