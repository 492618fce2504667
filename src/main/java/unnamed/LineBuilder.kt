/*
 * Measures one line of a lazy grid. buildLine reads the group's start index and spans from
 * sectionSource and gives each item fixed-width constraints from the lane metrics. It creates each
 * item through itemFactory, then passes the array to the subclass's createLine. The lane offset
 * grows by each span, so items fill consecutive lanes from left to right.
 */
package unnamed

abstract class LineBuilder(
    val metrics: ChipsHolder,
    val itemCount: Int,
    val spacing: Int,
    val itemFactory: ItemFactory,
    val sectionSource: IndexHolder,
) {
    
    abstract fun createLine(
        lineIndex: Int,
        items: Array<LazyListMeasuredItem?>,
        spans: List<GridItemSpan>,
        mainAxisSpacing: Int,
    ): LayoutGroup
    
    fun buildLine(index: Int): LayoutGroup {
        val groupData = sectionSource.groupAt(index)
        val firstItemIndex = groupData.startIndex
        val allGroupSpans = groupData.spans
        val totalItems = allGroupSpans.size
        
        // An empty group, or one that ends exactly at itemCount, is the grid's last line and gets
        // no trailing spacing.
        val isLastLineOfGrid = totalItems == 0 || firstItemIndex + totalItems == itemCount
        val currentSpacing = if (isLastLineOfGrid) 0 else spacing
        
        val gridItems = arrayOfNulls<LazyListMeasuredItem>(totalItems)
        var itemOffset = 0
        
        for (itemIndex in 0 until totalItems) {
            val span = allGroupSpans[itemIndex].size
            val spanConstraints = computeSpan(itemOffset, span)
            
            val measuredItem = itemFactory.createItem(
                index = firstItemIndex + itemIndex,
                lane = itemOffset,
                span = span,
                mainAxisSpacing = currentSpacing,
                constraints = spanConstraints,
            )
            
            itemOffset += span
            gridItems[itemIndex] = measuredItem
        }
        
        return createLine(index, gridItems, allGroupSpans, currentSpacing)
    }
    
    fun computeSpan(lane: Int, span: Int): Constraints {
        val startingPoint = metrics.first[lane]
        val width = if (span == 1) {
            startingPoint
        } else {
            // metrics.first acts as a lane's width and metrics.second as its position. For
            // example, lane 0 spanning 2 with second=[0,110] and first=[100,100] gets
            // 110+100-0=210, and a negative result is clamped to 0.
            val endLaneIndex = lane + span - 1
            metrics.second[endLaneIndex] + metrics.first[endLaneIndex] - metrics.second[lane]
        }.coerceAtLeast(0)
        
        return Constraints.fixedWidth(width)
    }
}
