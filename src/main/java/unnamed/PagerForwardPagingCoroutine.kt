package unnamed

import androidx.compose.foundation.pager.PagerState

/**
 * Does nothing on the last page; animateScrollToPage runs only when a next page exists.
 */
suspend fun PagerState.performForwardPaging() {
        when {
            currentPage + 1 < pageCount -> {
                animateScrollToPage(currentPage + 1)
            }
        }
    }
