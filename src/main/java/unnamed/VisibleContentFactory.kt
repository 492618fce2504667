/*
 * Returns a lambda that ignores its argument and builds a VisibleContentDisposer from the captured
 * values.
 */
package unnamed

fun <T> VisibleContentFactory(
    currentlyVisible: VisibleItems<T>,
    stateForContent: T,
    rootScope: RootContentScope<T>,
) = { _: KeyedCacheDisposable ->
    VisibleContentDisposer(currentlyVisible, stateForContent, rootScope)
}
