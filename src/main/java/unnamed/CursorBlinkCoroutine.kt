/*
 * Runs SnapToVisibleAndAnimateCoroutine for the cursor state in a child scope, returning only
 * after that work completes.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

class CursorBlinkCoroutine(private val cursorAnimation: CursorAnimationState) {

    suspend operator fun invoke() {
        coroutineScope {
            SnapToVisibleAndAnimateCoroutine(cursorAnimation, null).invoke(this)
        }
    }
}
