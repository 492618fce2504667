/*
 * Reports the scroll position and viewport figures of a DateWheelLayoutInfo through the
 * SemanticScrollState properties and scrolls to an item on request. Each property reads state
 * afresh on every access, except totalCount, which is computed once.
 */
package unnamed

class GridSemanticScrollState(val state: DateWheelLayoutInfo, val reverseLayout: Boolean) : SemanticScrollState {

    // Estimated offset: every item before the first visible one counts as 500.
    override val endValue: Float
        get() = (state.firstVisibleItemIndex() * 500 + state.firstVisibleItemScrollOffset()).toFloat()

    /**
     * This uses the same estimate as endValue, plus 100 while forward scrolling is possible. For
     * example, index 2 with offset 30 gives 1030, or 1130 if it can still scroll forward.
     */
    override val startValue: Float
        get() {
            var result = (state.firstVisibleItemIndex() * 500 + state.firstVisibleItemScrollOffset()).toFloat()
            if (state.canScrollForward()) result += 100.0f
            return result
        }

    override val repeatCount: Int
        get() = state.layoutInfo().beforeContentPadding() + state.layoutInfo().afterContentPadding()

    override val delay: Int
        get() {
            val orientation = state.layoutInfo().orientation()
            // viewportSize packs two 32-bit halves into one Long. The low half is taken for
            // Vertical and the high half otherwise.
            val high = if (orientation == ScrollOrientation.Vertical) state.layoutInfo().viewportSize() and 0xFFFFFFFFL else state.layoutInfo().viewportSize() shr 32
            return high.toInt()
        }

    /**
     * The value is computed on first access and then kept, so later padding or viewport changes
     * are not seen here.
     */
    val totalCount by lazy {
        state.layoutInfo().beforeContentPadding() +
                (if (state.layoutInfo().orientation() == ScrollOrientation.Vertical) state.layoutInfo().viewportSize() and 0xFFFFFFFFL else state.layoutInfo().viewportSize() shr 32).toInt()
    }

    /**
     * With reverseLayout the size is totalCount by 1; otherwise it is 1 by totalCount.
     */
    override val interpolator: GridSize
        get() = if (reverseLayout) GridSize(totalCount, 1) else GridSize(1, totalCount)

    /**
     * Scrolls so that item i sits at offset 0.
     */
    override suspend fun animate(i: Int) {
        state.scroll(AccessibilityProvider.Default, ScrollToItemContinuation(state, i, 0, null))
    }
}
