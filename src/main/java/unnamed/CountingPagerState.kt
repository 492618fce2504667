/*
 * A PagerState whose page count is read on every access from a supplied lambda, held in state
 * created by ComposeHelpers2.
 */
package unnamed

internal class CountingPagerState(
    pageOffsetFraction: Float,
    currentPage: Int,
    countProvider: () -> Number,
) : PagerState(currentPage, pageOffsetFraction) {
    private val countProvider by ComposeHelpers2.createState(countProvider)

    override val pageCount: Int
        get() = countProvider().toInt()

    companion object {
        val DEFAULT_SPEC =
            ComposeUtils.combine(Offset2(13), ItemFieldSelector(18))
    }
}
