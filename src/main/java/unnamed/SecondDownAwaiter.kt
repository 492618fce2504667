package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * Waits for a down event that happens at least 40 ms after [firstUp]; earlier downs are skipped.
 */
internal suspend fun AwaitPointerEventScope.awaitSecondDown(firstUp: PointerInputChange): PointerInputChange {
    // Downs less than 40 ms after the first up are skipped, and the loop waits for another. The
    // loop has no limit, so only cancellation ends it without a qualifying down.
    val minUptimeMs = firstUp.uptimeMillis + 40
    var down: PointerInputChange
    do {
        down = awaitFirstDown()
    } while (down.uptimeMillis < minUptimeMs)
    return down
}
