/*
 * Keeps collecting the collected-items flow and updates isCollected on each emission; it suspends
 * while collecting.
 */
package unnamed

internal suspend fun ResourceDetailsFragmentViewModel.loadCollectedCoroutine() {
    val collected = analytics.source.observeCollected()
    collected.collect(CollectedListCollector(this))
}
