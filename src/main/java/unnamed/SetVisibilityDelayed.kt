/*
 * Waits 300 ms and then sets the view's visibility, and a cancellation during the wait skips the
 * change.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.delay

class SetVisibilityDelayed(
    private val view: View,
    private val visibility: Int
) {
    suspend operator fun invoke() {
        delay(300L)
        view.visibility = visibility
    }
}
