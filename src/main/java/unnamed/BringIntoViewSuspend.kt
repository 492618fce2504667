/*
 * Runs one bringIntoView request on the stored node for a fixed rect when invoked.
 */
package unnamed

import androidx.compose.ui.geometry.Rect

class BringIntoViewSuspend(
    val coordinates: BringIntoViewNode,
    val rect: Rect
) {
    suspend operator fun invoke() {
        coordinates.bringIntoView { rect }
    }
}
