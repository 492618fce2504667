package unnamed

import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope

/**
 * A measured line that forwards size, alignment and layout calls to placeable and exposes its
 * layout fields through the frame properties.
 */
class MeasuredLazyLine(
    val config: LazyLineConfig?,
    val index: Int,
    val reverseLayout: Boolean,
    val appliedDelta: Float,
    val placeable: MeasuredLayout,
    val leftoverScroll: Float,
    val isLocked: Boolean,
    val coroutineScope: CoroutineScope,
    val animationSpec: Density,
    val mainAxisSpacing: Int,
    val lineItemsProvider: (Int) -> List<Pair2<Int, ItemConstraints>>,
    val lineIndexOf: (Int) -> Int,
    val spanCount: Int,
    val items: List<MeasuredLineItem>,
    val beforeContentPadding: Int,
    val afterContentPadding: Int,
    val crossAxisSpacing: Int,
    val layoutDirection: Orientation2,
    val mainAxisMaxSize: Int,
    val crossAxisMaxSize: Int
) : FrameSource2, MeasuredLayout {
    /**
     * Returns a new [MeasuredLazyLine] with its [items] offset by [delta], or null if the shift
     * cannot be applied in place. When [reviseAnimation] is true, the items' animation placement
     * offsets are shifted as well.
     */
    fun shiftBy(delta: Int, reviseAnimation: Boolean): MeasuredLazyLine? {
        // A locked line is never shifted.
        if (isLocked) return null

        val config = config
        // The shifted index, index - delta, must stay within 0 until totalSize.
        if (items.isEmpty() || config == null || index - delta !in 0 until config.totalSize) return null

        val firstItem = items.first()
        val lastItem = items.last()

        // Only the end items are checked here. Animating items in the middle are skipped below and
        // keep their offsets.
        if (firstItem.animating || lastItem.animating) return null

        val orientation = layoutDirection

        // Check if applying the offset would exceed the bounds of the list.
        if (delta < 0) {
            // The space available before the first item.
            val totalBeforeSpace = firstItem.getCrossAxisEnd() + firstItem.sizeOf(orientation) - beforeContentPadding
            // The space available after the last item.
            val totalAfterSpace = lastItem.getCrossAxisEnd() + lastItem.sizeOf(orientation) - afterContentPadding
            // The min amount of space available before or after the first and last items,
            // respectively.
            val availableSpace = minOf(totalBeforeSpace, totalAfterSpace)
            // We negate since we're checking negative offsets.
            if (availableSpace <= -delta) return null
        } else {
            // Otherwise, check that the positive delta won't push us outside the bounds of the list
            // on the top or bottom.
            val topOffset = beforeContentPadding - firstItem.offset.toInt()
            val bottomOffset = afterContentPadding - lastItem.offset.toInt()
            if (minOf(topOffset, bottomOffset) <= delta) return null
        }

        // Apply the delta to each item's offset.
        for (item in items) {
            if (item.animating) {
                continue
            }
            // Update main axis offset, kept in the low 32 bits.
            val offset = item.offset
            // offset packs two Ints: the high 32 bits stay, delta is added to the low 32 bits, and
            // the mask keeps a negative sum from spilling into the high half. Example: high 5, low
            // 10 and delta -3 give high 5, low 7.
            item.offset = ((offset shr 32).toInt().toLong() shl 32) or ((offset.toInt() + delta).toLong() and 0xFFFFFFFFL)

            // Update placementOffsets.
            if (!reviseAnimation) continue

            for (slot in 0 until item.placeables.size) {
                // Slots without an animation are left alone.
                val animation = item.animator.getAnimation(slot, item.key) ?: continue
                val placementOffset = animation.placementOffset
                animation.placementOffset =
                    ((placementOffset.toInt() + delta).toLong() and 0xFFFFFFFFL) or
                        ((placementOffset shr 32).toInt().toLong() shl 32)
            }
        }
        // items is the same list whose entries were just mutated, so this line's items also carry
        // the new offsets.
        return MeasuredLazyLine(
            config = config,
            index = index - delta,
            reverseLayout = reverseLayout || delta > 0,
            appliedDelta = delta.toFloat(),
            placeable = placeable,
            leftoverScroll = leftoverScroll,
            isLocked = isLocked,
            coroutineScope = coroutineScope,
            animationSpec = animationSpec,
            mainAxisSpacing = mainAxisSpacing,
            lineItemsProvider = lineItemsProvider,
            lineIndexOf = lineIndexOf,
            spanCount = spanCount,
            items = items,
            beforeContentPadding = beforeContentPadding,
            afterContentPadding = afterContentPadding,
            crossAxisSpacing = crossAxisSpacing,
            layoutDirection = layoutDirection,
            mainAxisMaxSize = mainAxisMaxSize,
            crossAxisMaxSize = crossAxisMaxSize,
        )
    }

    override fun getWidth(): Int = placeable.getWidth()

    override fun getHeight(): Int = placeable.getHeight()

    override fun getAlignmentLines(): Map<ItemKey, Int> = placeable.getAlignmentLines()

    /**
     * Width goes in the high 32 bits and height in the low 32 bits, so 1080 × 1920 packs as (1080
     * shl 32) or 1920.
     */
    override val timestamp: Long
        get() = (placeable.getWidth().toLong() shl 32) or (placeable.getHeight().toLong() and 0xFFFFFFFFL)

    override fun dispose() {
        placeable.dispose()
    }

    override fun getKeyFilter(): (ScrollEvent) -> Boolean = placeable.getKeyFilter()

    override fun getLayoutFunction(): (FrameCallback2, ScrollEvent) -> Unit = placeable.getLayoutFunction()

    override fun getPlacementListener(): (FrameCallback2) -> Unit = placeable.getPlacementListener()

    override val frames: List<MeasuredLineItem>
        get() = items

    override val frameWidth: Int
        get() = mainAxisMaxSize

    override val frameHeight: Int
        get() = -beforeContentPadding

    override val rotation: Int
        get() = afterContentPadding

    override val format: Orientation2
        get() = layoutDirection

    override val duration: Int
        get() = crossAxisSpacing

    override val frameCount: Int
        get() = crossAxisMaxSize

    override val bitrate: Int
        get() = beforeContentPadding
}
