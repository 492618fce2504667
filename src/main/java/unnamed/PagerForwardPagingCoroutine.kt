package unnamed

/**
 * Does nothing on the last page; g runs only when a next page exists.
 */
suspend fun PagerState.performForwardPaging() {
        when {
            currentPage + 1 < pageCount -> {
                g(currentPage + 1)
            }
        }
    }
