/*
 * Holds one measured lazy-list item and places its placeables. Construction takes the tallest
 * placeable as the cross-axis size and packs the main and cross sizes into one Long.
 * updatePlacement, called directly or via placeItem, must run before placeChildren, which stops
 * otherwise; it stores the packed offset and the padding bounds. placeChildren then places each
 * placeable at that offset plus scrollOffset. During the main pass the animator may move each
 * placeable, and during the lookahead pass positions are only recorded.
 */
package unnamed

import kotlin.math.max

internal class LazyListMeasuredItem(
    override val index: Int,
    override val key: Any,
    val itemMainAxisSize: Int,
    contentOffset: Int,
    val layoutDirection: LayoutDirection,
    val beforeContentPadding: Int,
    val afterContentPadding: Int,
    override val placeables: List<Placeable>,
    val scrollOffset: Long,
    val contentType: Any?,
    private val animator: ItemPlacementAnimator<LazyListMeasuredItem>,
    override val itemSpacing: Long,
    override val lane: Int,
    override val span: Int
) : ItemPosition, ItemScrollEntry {

    /**
     * Set to true by [markAnimationStarted].
     */
    var animating = false
    /**
     * Int.MIN_VALUE means updatePlacement has not run yet; placeChildren checks for it.
     */
    private var placementOffset = Int.MIN_VALUE
    private val contentOffset: Int

    /**
     * The largest measured height of the placeables.
     */
    val maxCrossAxisSize: Int

    override val mainAxisSize: Int

    override val crossAxisSize: Int

    override val crossAxisOffset: Int

    /**
     * The total size of the item, packed as two ints.
     */
    private val size: Long

    override val timestamp: Long
        get() = size

    /**
     * Stays -1 until updatePlacement sets it; placeItem passes -1 as well.
     */
    override var lineIndex = -1
        private set

    override var count: Int = -1

    /**
     * Negated before-content padding, set in [updatePlacement].
     */
    private var minOffset = 0

    /**
     * Placement offset plus after-content padding, set in [updatePlacement].
     */
    private var maxOffset = 0

    /**
     * Packed position of the item, set in [updatePlacement].
     */
    override var offset = 0L
    init {
        // With no placeables, the cross-axis size is 0.
        var maxCrossAxis = 0
        (
        placeables
        ).forEach {
            maxCrossAxis = max(maxCrossAxis, it.measuredHeight)
        }
        maxCrossAxisSize = maxCrossAxis
        this.contentOffset = contentOffset
        crossAxisSize = maxCrossAxisSize
        mainAxisSize = itemMainAxisSize
        crossAxisOffset = 0
        val mC = mainAxisSize.toLong()
        val cC = crossAxisSize.toLong()
        // Main size goes in the high 32 bits and cross size in the low 32 bits, masked against
        // sign extension: a main size of 100 and a cross size of 40 give 429496729640.
        size = (mC shl 32) or (cC and 0xFFFFFFFFL)
    }

    override fun markAnimationStarted() {
        animating = true
    }

    override fun placeItem(offset: Int, offsetX: Int, offsetY: Int, minOffset: Int) {
        updatePlacement(
            offset = offset,
            offsetX = offsetX,
            offsetY = offsetY,
            minOffset = minOffset,
            lineIndex = -1,
            scrolledBy = -1
        )
    }

    /**
     * Stores the item's position and the bounds used while placing its children.
     */
    fun updatePlacement(
        offset: Int,
        offsetX: Int,
        offsetY: Int,
        minOffset: Int,
        lineIndex: Int,
        scrolledBy: Int,
    ) {
        placementOffset = minOffset
        // In RTL the high half is mirrored as offsetY - offsetX - itemMainAxisSize, so 500, 100
        // and 80 give 320. The low half is always offset.
        this.offset = if (layoutDirection == LayoutDirection.Rtl) {
            val right = offsetY - offsetX - itemMainAxisSize
            (right.toLong() shl 32) or (offset.toLong() and 0xFFFFFFFFL)
        } else {
            (offsetX.toLong() shl 32) or (offset.toLong() and 0xFFFFFFFFL)
        }
        this.lineIndex = lineIndex
        this.count = scrolledBy

        // A before padding of 16 gives a lower bound of -16; a minOffset of 800 with an after
        // padding of 16 gives an upper bound of 816.
        this.minOffset = -beforeContentPadding
        this.maxOffset = minOffset + afterContentPadding
    }

    override fun getContentOffset(): Int = contentOffset

    /**
     * The lane argument is ignored, so every lane gets the same offset.
     */
    override fun getPlaceOffset(lane: Int): Long = offset

    fun getCrossAxisEnd(): Int = crossAxisSize + contentOffset

    fun placeChildren(scope: Placeable.PlacementScope, isLookingAhead: Boolean) {
        if (placementOffset == Int.MIN_VALUE) {
            preconditionFailed("position() should be called first")
        }
        for (index in placeables.indices) {
            val placeable = placeables[index]
            // A placeable at or below this main position lies wholly before the start: a minOffset
            // of -16 and a height of 40 give -56.
            val minOffsetToFirst = minOffset - placeable.measuredHeight
            val maxOffsetToLast = maxOffset
            var placeOffset = offset
            // This local shadows the field and holds the animation for this placeable's index and
            // key, or null.
            val placementOffset = animator.getAnimation(index, key)
            if (placementOffset != null) {
                if (isLookingAhead) {
                    // The lookahead pass only records the unanimated position for the main pass to
                    // start from.
                    placementOffset.lookaheadOffset = placeOffset
                } else {
                    // 9223372034707292159 (both halves Int.MAX_VALUE) marks an unset lookahead offset
                    val value = placementOffset.lookaheadOffset.takeIf {
                        !PackedIntPair.areEqual(it, 9223372034707292159L)
                    } ?: placeOffset
                    // The target is the lookahead position, or the current one when that is unset,
                    // moved by the animation's offset delta.
                    val targetOffset = PackedIntPair.plus(
                        value,
                        placementOffset.offsetDelta.value.packedValue
                    )

                    // The item lies outside the bounds both before and after the move.
                    val currentMain = (placeOffset and 0xFFFFFFFFL).toInt()
                    val targetMain = (targetOffset and 0xFFFFFFFFL).toInt()
                    // Only a running animation is cancelled, by launching
                    // CancelPlacementContinuation on the animation's own scope.
                    if ((currentMain <= minOffsetToFirst && targetMain <= minOffsetToFirst ||
                                currentMain >= maxOffsetToLast && targetMain >= maxOffsetToLast) &&
                        placementOffset.isAnimating.value
                    ) {
                        placementOffset.coroutineScope.launch(
                            block = CancelPlacementContinuation(placementOffset, null)
                        )
                    }
                    placeOffset = targetOffset
                }
            }
            val layerBlock = placementOffset?.layerBlock
            // The scroll offset is added after the animated target, and the main pass stores the
            // result as finalOffset.
            placeOffset = PackedIntPair.plus(placeOffset, this.scrollOffset)
            if (!isLookingAhead && placementOffset != null) {
                placementOffset.finalOffset = placeOffset
            }
            // With a layer block, the placeable is placed through placeAt with its own
            // placementOffset added; without one, PlacementScope.place is used.
            if (layerBlock != null) {
                scope.prepareToPlace(placeable)
                placeable.placeAt(
                    PackedIntPair.plus(placeOffset, placeable.placementOffset),
                    0f,
                    layerBlock
                )
            } else
                Placeable.PlacementScope.place(scope, placeable, placeOffset)
        }
    }
}
