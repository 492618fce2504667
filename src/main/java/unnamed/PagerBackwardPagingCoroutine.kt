package unnamed

import androidx.compose.foundation.pager.PagerState

suspend fun PagerState.pagerBackwardPagingCoroutine() {
    // An empty count gives -1 here, so animateScrollToPage is not called.
    val lastIndex = pageCount - 1
    if (lastIndex >= 0) animateScrollToPage((currentPage - 1).coerceAtLeast(0))
}
