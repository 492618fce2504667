/*
 * Sizes its single child to a fixed width-to-height ratio by searching the incoming constraints
 * for a size that keeps aspectRatio. measure tries the four helper extensions in a fixed order,
 * takes the first non-zero result, pins the child to it, and places the child at the origin. The
 * intrinsic measurements answer with the same ratio arithmetic when the given side is bounded.
 */
package unnamed

import androidx.compose.ui.Modifier

internal class AspectRatioNode : Modifier.Node(), MeasuringNode {

    @JvmField
    var aspectRatio: Float = 0f

    @JvmField
    var matchHeightConstraintsFirst: Boolean = false

    override fun measure(
        scope: DensityScope,
        frames: FrameSource,
        cachedFrameState: Long
    ): MeasureOutput {
        // Each candidate returns Size3.Zero on failure, so the elvis chain picks the first usable
        // one. The first four calls must pass the satisfies check; the last four repeat the same
        // order without that check. matchHeightConstraintsFirst only swaps which of each max/min
        // pair goes first. Example: aspectRatio 2, maxHeight 100, satisfied → widthFromMaxHeight
        // gives 200×100.
        val size =
            if (matchHeightConstraintsFirst) {
                cachedFrameState.widthFromMaxHeight(true) // try preferred
                    .takeIf { it != Size3.Zero }
                    ?: cachedFrameState.heightFromMaxWidth(true) // then the alternative
                    .takeIf { it != Size3.Zero }
                    ?: cachedFrameState.widthFromMinHeight(true)
                    .takeIf { it != Size3.Zero }
                    ?: cachedFrameState.heightFromMinWidth(true)
                    .takeIf { it != Size3.Zero }
                    ?: cachedFrameState.widthFromMaxHeight(false) // same order without enforcing the constraints
                    .takeIf { it != Size3.Zero }
                    ?: cachedFrameState.heightFromMaxWidth(false)
                    .takeIf { it != Size3.Zero }
                    ?: cachedFrameState.widthFromMinHeight(false)
                    .takeIf { it != Size3.Zero }
                    ?: cachedFrameState.heightFromMinWidth(false)
                    .takeIf { it != Size3.Zero }
                    ?: Size3.Zero
            } else {
                cachedFrameState.heightFromMaxWidth(true) // try preferred
                    .takeIf { it != Size3.Zero }
                    ?: cachedFrameState.widthFromMaxHeight(true) // then the alternative
                    .takeIf { it != Size3.Zero }
                    ?: cachedFrameState.heightFromMinWidth(true)
                    .takeIf { it != Size3.Zero }
                    ?: cachedFrameState.widthFromMinHeight(true)
                    .takeIf { it != Size3.Zero }
                    ?: cachedFrameState.heightFromMaxWidth(false) // same order without enforcing the constraints
                    .takeIf { it != Size3.Zero }
                    ?: cachedFrameState.widthFromMaxHeight(false)
                    .takeIf { it != Size3.Zero }
                    ?: cachedFrameState.heightFromMinWidth(false)
                    .takeIf { it != Size3.Zero }
                    ?: cachedFrameState.widthFromMinHeight(false)
                    .takeIf { it != Size3.Zero }
                    ?: Size3.Zero
            }

        // When a size was found, width and height are each passed twice to FrameScope3.create;
        // otherwise the incoming constraints are handed to the child unchanged.
        val constraints = if (size != Size3.Zero) {
            val (width, height) = size
            // Negative sides are rejected through LayoutChecks before they reach the constraints.
            if (!((width >= 0) and (height >= 0))) {
                LayoutChecks.throwIllegalArgument("width and height must be >= 0")
            }
            FrameScope3.create(width, width, height, height)
        } else {
            cachedFrameState
        }

        // The child's measured size, not the chosen size, becomes this node's layout size.
        val placeable = frames.frameAt(constraints)
        return scope.layout(placeable.measuredWidth, placeable.measuredHeight, emptyMap()) {
            placeable.placeRelative(0, 0)
        }
    }

    /**
     * Derives width from the maximum height. An Int.MAX_VALUE height is skipped, because
     * multiplying it would give no real size. The result is kept only if the width is positive
     * and, when tryToMatch is set, the pair passes satisfies.
     */
    private fun Long.widthFromMaxHeight(tryToMatch: Boolean): Size3 {
        val height = ConstraintBounds.maxHeight(this)
        if (height != Int.MAX_VALUE) {
            val width = Math.round(height * aspectRatio)
            if (width > 0 && (!tryToMatch || width.satisfies(height, this))) {
                return Size3(width, height)
            }
        }
        return Size3.Zero
    }

    /**
     * Divides the maximum width by the ratio. Example: maxWidth 300, aspectRatio 1.5 → height 200,
     * giving 300×200.
     */
    private fun Long.heightFromMaxWidth(tryToMatch: Boolean): Size3 {
        val width = ConstraintBounds.maxWidth(this)
        if (width != Int.MAX_VALUE) {
            val height = Math.round(width / aspectRatio)
            if (height > 0 && (!tryToMatch || width.satisfies(height, this))) {
                return Size3(width, height)
            }
        }
        return Size3.Zero
    }

    /**
     * The minimum variants have no Int.MAX_VALUE guard. A zero minimum gives a zero side and
     * therefore Size3.Zero.
     */
    private fun Long.heightFromMinWidth(tryToMatch: Boolean): Size3 {
        val width = ConstraintBounds.minWidth(this)
        val height = Math.round(width / aspectRatio)
        if (height > 0 && (!tryToMatch || width.satisfies(height, this))) {
            return Size3(width, height)
        }
        return Size3.Zero
    }

    private fun Long.widthFromMinHeight(tryToMatch: Boolean): Size3 {
        val height = ConstraintBounds.minHeight(this)
        val width = Math.round(height * aspectRatio)

        if (width > 0 && (!tryToMatch || width.satisfies(height, this))
        ) return Size3(width, height)
        return Size3.Zero
    }

    /**
     * With a bounded height, the intrinsic width is height times the ratio, rounded. With an
     * Int.MAX_VALUE height, the answer comes from indexMapper instead; the other three intrinsics
     * follow the same pattern.
     */
    override fun maxIntrinsicWidth(
        scope: LayoutDirectionAware,
        indexMapper: IndexMapper,
        height: Int
    ) = if (height != Int.MAX_VALUE) {
        Math.round(height * aspectRatio)
    } else {
        indexMapper.unmapIndex(height)
    }

    override fun maxIntrinsicHeight(
        scope: LayoutDirectionAware,
        indexMapper: IndexMapper,
        width: Int
    ) = if (width != Int.MAX_VALUE) {
        Math.round(width / aspectRatio)
    } else {
        indexMapper.getSize(width)
    }

    override fun minIntrinsicWidth(
        scope: LayoutDirectionAware,
        indexMapper: IndexMapper,
        height: Int
    ) = if (height != Int.MAX_VALUE) {
        Math.round(height * aspectRatio)
    } else {
        indexMapper.getOffset(height)
    }

    override fun minIntrinsicHeight(
        scope: LayoutDirectionAware,
        indexMapper: IndexMapper,
        width: Int
    ) = if (width != Int.MAX_VALUE) {
        Math.round(width / aspectRatio)
    } else {
        indexMapper.mapIndex(width)
    }
}
