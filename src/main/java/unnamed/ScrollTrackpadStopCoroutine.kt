/*
 * When a trackpad scroll stops, the stop velocity is passed on to the scrolling logic's fling.
 */
package unnamed

private suspend fun ScrollableNode.onTrackpadScrollStopped(velocity: Long) {
    scrollingLogic.fling(velocity, false)
}
