/*
 * Lets the sheet's anchored draggable state settle using the given fling velocity.
 */
package unnamed

internal suspend fun AnchoredSheetState.settleToDismissCoroutine(velocity: Float) {
    anchoredDraggableState.settle(velocity)
}
