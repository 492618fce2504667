package unnamed

suspend fun mc9.pagerBackwardPagingCoroutine() {
    // An empty count gives -1 here, so g is not called.
    val lastIndex = k() - 1
    if (lastIndex >= 0) g(k() - 1)
}
