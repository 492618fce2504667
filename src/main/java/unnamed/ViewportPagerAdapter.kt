/*
 * Adapts a pager to SizedLayout while delegating FloatScaler calls to delegate. Width reports the
 * item count, height reports the last visible item's index, and the bounds come from the pager.
 */
package unnamed

class ViewportPagerAdapter(
    private val delegate: FloatScaler,
    private val pager: ConditionalParams,
) : FloatScaler by delegate,
    SizedLayout {
    override val width: Int
        get() = pager.itemCount()
    override val height: Int
        get() = pager.layoutInfo().visibleItems().last().index

    override fun setSize(
        width: Int,
        height: Int,
    ) {
        val pagerScale = pager.itemSize()
        // A zero item size gives a scale of 0 instead of dividing by zero.
        val scale = if (pagerScale != 0f) height / pagerScale else 0f
        pager.snapTo(scale, width, true)
    }

    override fun getOffset(index: Int): Int {
        val deltaIndex = index - pager.currentIndex()
        val scrollOffset =
            Rounding.toNearestInt(pager.itemSize() * deltaIndex - (pager.currentFraction() * pager.itemSize()) + 0f)
        // The target scroll is clamped to minScroll..maxScroll, so the returned delta never moves
        // past either end.
        return (
            MathUtils2.clampLong(PagerMath.scrollPosition(pager) + scrollOffset, pager.minScroll, pager.maxScroll) -
                PagerMath.scrollPosition(pager)
            ).toInt()
    }

    override val minimum: Int
        get() = pager.lowerBound
    override val maximum: Int
        get() = pager.upperBound
}
