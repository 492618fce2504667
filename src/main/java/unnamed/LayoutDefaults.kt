/*
 * Holds a placeholder measure result for a layout with nothing measured, a remember helper that
 * restores a LayoutState across recomposition and saved state, and a function that turns an item
 * index into a scroll offset.
 */
package unnamed

object LayoutDefaults {
    /**
     * Built once in init from zero sizes, StartState, an empty measure result, UnitDensity and
     * constraints created from zeros.
     */
    val defaultConfig: Point2

    init {
        val defaultSnapshotState = object : MeasureOutcome {
            override fun alignmentLines(): Map<AlignmentKey, Int> = EmptyMaps.empty

            override fun placeChildren() {}

            override val width: Int
                get() = 0
            override val height: Int
                get() = 0
        }
        val scope = ScopeFactory.create(EmptyContext.instance)
        val constraints = ConstraintsFactory.create(0, 0, 0, 0, 15)
        defaultConfig = Point2(
            0,
            0,
            0,
            0,
            0,
            0,
            ProcessState.StartState,
            defaultSnapshotState,
            scope,
            UnitDensity,
            constraints
        )
    }

    fun rememberLayoutState(initialIndex: Int, composer: SlotComposer, itemCount: () -> Int): LayoutState {
        val inputs = arrayOf<Any?>()
        val saver = LayoutState.Saver
        // A new factory is made when initialIndex or the itemCount lambda instance changes, or
        // when nothing is remembered yet.
        val invalid = composer.changed(initialIndex) or composer.changed(0.0f) or composer.changedInstance(itemCount)
        var factory = composer.rememberedValue()
        if (invalid || factory === SlotComposer.Markers.empty) {
            factory = LayoutStateFactory(initialIndex, itemCount, 4)
            composer.updateRememberedValue(factory)
        }
        val state = SaveableStates.rememberSaved(inputs, saver, factory as () -> Any?, composer, 0) as LayoutState
        // Written on every call, so the restored state reads the latest itemCount lambda.
        state.itemCountState.value = itemCount
        return state
    }

    fun contentOffset(layoutInfo: PageLayoutInfo, index: Int): Long {
        val spacing = layoutInfo.itemSpacing()
        val offset = index.toLong() * (layoutInfo.itemSize() + spacing) +
            layoutInfo.beforePadding() + layoutInfo.afterPadding() - layoutInfo.itemSpacing()
        val viewportSize = (if (layoutInfo.orientation() == Orientation2.Horizontal) layoutInfo.viewportSize() shr 32 else (layoutInfo.viewportSize() and 0xFFFFFFFFL)).toInt()
        val snapOffset = viewportSize - RangeUtils.coerceIn(0, 0, viewportSize)
        // Example: index 2, item size 100, spacing 10 and paddings 16 and 16 give 2 × 110 + 32 −
        // 10 = 242. Any negative result after subtracting the snap offset becomes 0.
        return (offset - snapOffset).takeIf { it >= 0 } ?: 0L
    }
}
