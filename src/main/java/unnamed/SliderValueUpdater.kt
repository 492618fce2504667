/*
 * Runs a fling through the store, then snaps the pager to its current page when only a tiny page
 * offset remains.
 */
package unnamed

import kotlin.math.abs
import kotlinx.coroutines.launch

class SliderValueUpdater (
    val store: FrameTransformer,
    val sliderState: PagerState,
) : ProgressHandler {
    override suspend fun handleProgress(dispatcher: FlingAnimationCallback, progress: Float): Float {
        val result = store.fling(dispatcher, progress, MultiActionCallback(this, dispatcher, 23.toByte()))
        val pages = sliderState.pageOffsetFraction()
        when {
            // An offset of exactly 0, or of magnitude 0.001 or more, is left alone. For example,
            // 0.0004 triggers a snap and 0.3 does not.
            pages == 0f || !(abs(pages) < 0.001) -> pages
            else -> {
                // Only a negligible offset is left, so settle on the current page.
                val oldCurrentPage = sliderState.currentPage()
                if (sliderState.scrollState.isScrolling()) {
                    sliderState.layoutInfoState.value.coroutineScope.launch(block = ScrollToPageBlock(sliderState, null))
                }
                sliderState.requestScrollToPage(0.0f, oldCurrentPage, false)
            }
        }
        // The fling result is returned unchanged whether or not a snap happened.
        return result
    }

}
