/*
 * Stores a layout node's measured size and constraints, derives its clamped width and height plus
 * a centering offset, and places it through PlacementScope helpers. Changing the constraints or
 * the measured size re-runs updateSize, which keeps width, height and placementOffset in step with
 * both. Every placement helper adds placementOffset to the requested position before calling the
 * abstract placeAt, and the relative variants mirror the x coordinate in right-to-left layouts.
 */
package unnamed

import androidx.compose.ui.unit.Density

abstract class Placeable : ValueProvider4 {
    var width: Int = 0

    var height: Int = 0

    // Measured size: width in the high 32 bits, height in the low 32 bits
    var measuredPosition = 0L

    /**
     * Holds packed constraints, read by updateSize through the Constraints min and max accessors.
     */
    var minimumSize = DefaultConstants.defaultPadding

    /**
     * Offset that centers the measured content inside the clamped size, packed with x high and y
     * low.
     */
    var placementOffset: Long = 0

    /**
     * Skips updateSize when the constraints are unchanged.
     */
    fun setMeasurementConstraints(constraints: Long) {
        if (!Constraints.equalsImpl0(this.minimumSize, constraints)) {
            this.minimumSize = constraints
            updateSize()
        }
    }

    fun setMeasuredSize(size: Long) {
        if (!Size3.equalsImpl0(measuredPosition, size)) {
            measuredPosition = size
            updateSize()
        }
    }

    abstract fun placeAt(position: Long, zIndex: Float, layerBlock: (UiEvent2.() -> Unit)?)
    /**
     * Ignores layerId and forwards to placeAt with no layer block.
     */
    open fun place(position: Long, zIndex: Float, layerId: GraphicsLayerImpl?) = placeAt(position, zIndex, null)

    open val measuredWidth: Int get() = (measuredPosition shr 32).toInt()
    open val measuredHeight: Int get() = (measuredPosition and 0xFFFFFFFFL).toInt()

    /** Clamps the measured size to the constraints and centers the measured content in the result. */
    fun updateSize() {
        val sizeWidth = (measuredPosition shr 32).toInt()
        val sizeHeight = (measuredPosition and 0xFFFFFFFFL).toInt()
        width = MathUtils2.clamp(sizeWidth, Constraints.minWidth(minimumSize), Constraints.maxWidth(minimumSize))
        height = MathUtils2.clamp(sizeHeight, Constraints.minHeight(minimumSize), Constraints.maxHeight(minimumSize))
        // Example: measured width 120 with max 100 gives width 100 and x offset -10, centering the
        // overflow; measured 50 with min 80 gives width 80 and offset 15.
        val centerX = (width - sizeWidth) / 2
        val centerY = (height - sizeHeight) / 2
        // The low half is masked so a negative y offset does not sign-extend into the x half.
        placementOffset = (centerX.toLong() shl 32) or (centerY.toLong() and 0xFFFFFFFFL)
    }

    abstract class PlacementScope : Density {
        /**
         * Passed to onVisibilityChanged of any placed VisibilityListener before it is placed.
         */
        var hasLayer: Boolean = false

        abstract val parentWidth: Int
        abstract val layoutDirection: LayoutDirection

        override val density: Float
            get() = 1f

        override val fontScale: Float
            get() = 1.0f

        open fun Dp.toPx(): Float = Float.NaN

        companion object {
            /**
             * Places at the given packed offset without mirroring and with no layer block.
             */
            fun PlacementScope.placeAtOffset(placeable: Placeable, offset: Long) {
                placeable.applyLayerIfNeeded()
                placeable.placeAt(PackedOffset.plus(offset, placeable.placementOffset), 0f, null)
            }

            fun PlacementScope.placeRelative(placeable: Placeable, widthOffset: Int, layerId: Int) {
                // widthOffset fills the high 32 bits and layerId the low 32 bits of the offset.
                val offset = (widthOffset.toLong() shl 32 or (layerId.toLong() and 0xFFFFFFFFL))
                // No mirroring for left-to-right layouts or when parentWidth is 0; otherwise x
                // becomes parentWidth minus width minus x, e.g. 300 - 100 - 20 = 180, while the
                // low half is kept.
                if (this.layoutDirection == LayoutDirection.Ltr || parentWidth == 0) {
                    placeable.applyLayerIfNeeded()
                    placeable.placeAt(PackedOffset.plus(offset, placeable.placementOffset), 0f, null)
                } else {
                    val position = ((parentWidth - placeable.width - (offset shr 32).toInt()).toLong() shl 32 or (offset and 0xFFFFFFFFL))
                    placeable.applyLayerIfNeeded()
                    placeable.placeAt(PackedOffset.plus(position, placeable.placementOffset), 0f, null)
                }
            }

            fun PlacementScope.placeRelativeWithDefaultLayer(placeable: Placeable, widthOffset: Int, layerId: Int) {
                // Same as placeRelative but passes DefaultConstants.defaultKey as the layer block.
                val layerBlock = DefaultConstants.defaultKey
                val offset = widthOffset.toLong() shl 32 or (layerId.toLong() and 0xFFFFFFFFL)
                if (this.layoutDirection == LayoutDirection.Ltr || this.parentWidth == 0) {
                    placeable.applyLayerIfNeeded()
                    placeable.placeAt(PackedOffset.plus(offset, placeable.placementOffset), 0f, layerBlock)
                } else {
                    val position = ((this.parentWidth - placeable.width - (offset shr 32).toInt()).toLong() shl 32 or (offset and 0xFFFFFFFFL))
                    placeable.applyLayerIfNeeded()
                    placeable.placeAt(PackedOffset.plus(position, placeable.placementOffset), 0f, layerBlock)
                }
            }

            /**
             * Like placeRelativeWithDefaultLayer but takes an already packed offset.
             */
            fun PlacementScope.placeRelativeWithLayer(placeable: Placeable, offset: Long) {
                val layerBlock = DefaultConstants.defaultKey
                if (this.layoutDirection == LayoutDirection.Ltr || this.parentWidth == 0) {
                    placeable.applyLayerIfNeeded()
                    placeable.placeAt(PackedOffset.plus(offset, placeable.placementOffset), 0f, layerBlock)
                } else {
                    val position = (((this.parentWidth - placeable.width - (offset shr 32).toInt()).toLong() shl 32) or (offset and 0xFFFFFFFFL))
                    placeable.applyLayerIfNeeded()
                    placeable.placeAt(PackedOffset.plus(position, placeable.placementOffset), 0f, layerBlock)
                }
            }

            /**
             * Unmirrored placement with the default layer block.
             */
            fun PlacementScope.placeAt(placeable: Placeable, offset: Long) {
                val layerBlock = DefaultConstants.defaultKey
                placeable.applyLayerIfNeeded()
                placeable.placeAt(PackedOffset.plus(offset, placeable.placementOffset), 0f, layerBlock)
            }
        }

        /**
         * Only placeables that implement VisibilityListener are told about hasLayer; others are
         * untouched.
         */
        fun Placeable.applyLayerIfNeeded() {
            if (this is VisibilityListener) {
                onVisibilityChanged(hasLayer)
            }
        }

        /**
         * Packs width and layerId as x and y and places with the given zIndex and no layer block.
         */
        fun Placeable.placeAtWithZIndex(width: Int, layerId: Int, zIndex: Float = 0f) {
            this.applyLayerIfNeeded()
            placeAt(PackedOffset.plus(width.toLong() shl 32 or (layerId.toLong() and 0xFFFFFFFFL), this.placementOffset), zIndex, null)
        }

        /**
         * Like placeAtWithZIndex but forwards a layer block, defaulting to
         * DefaultConstants.defaultKey.
         */
        fun Placeable.placeAtWithLayer(width: Int, layerId: Int, zIndex: Float = 0f, layerBlock: (UiEvent2.() -> Unit) = DefaultConstants.defaultKey) {
            this.applyLayerIfNeeded()
            placeAt(PackedOffset.plus(width.toLong() shl 32 or (layerId.toLong() and 0xFFFFFFFFL), this.placementOffset), zIndex, layerBlock)
        }
    }
}
