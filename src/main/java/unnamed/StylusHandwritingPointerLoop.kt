/*
 * Runs one gesture for StylusHandwritingNode. It ignores non-stylus downs and waits for the stylus
 * to travel past touch slop. It then focuses the node if needed, reports handwriting and swallows
 * the rest of that pointer's stream.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.requestFocus
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType

@OptIn(ExperimentalComposeUiApi::class)
internal suspend fun AwaitPointerEventScope.stylusHandwritingPointerLoop(stylusNode: StylusHandwritingNode) {
    // Listens on the Initial pass and requires an unconsumed down, so this sees the down before
    // child nodes do.
    val initialDown = awaitFirstDown(true, PointerEventPass.Initial)

    if (initialDown.type == PointerType.Stylus || initialDown.type == PointerType.Eraser) {
        val currentPosition = initialDown.position
        val inBounds =
            currentPosition.x >= 0 &&
                currentPosition.x < size.width &&
                currentPosition.y >= 0 &&
                currentPosition.y < size.height

        // A down in the expanded touch area of an unfocused node, such as y = -20, waits on the
        // Main pass so children handle it first; any other down intercepts on the Initial pass.
        val pass =
            if (!stylusNode.handwritingEnabled && !inBounds) PointerEventPass.Main
            else PointerEventPass.Initial

        // wait until the pointer moves past the touch slop; a lift, a release or a long press ends the wait
        var finalChange: PointerInputChange?
        while (true) {
            val event = awaitPointerEvent(pass)
            finalChange =
                event.changes.firstOrNull { !it.isConsumed && it.id == initialDown.id && it.pressed }
            if (finalChange == null ||
                finalChange.uptimeMillis - initialDown.uptimeMillis >= viewConfiguration.longPressTimeoutMillis ||
                event.type == PointerEventType.Release
            ) {
                finalChange = null
                break
            }
            // The distance is measured from the original down point, which is never updated inside
            // the loop.
            if ((finalChange.position - currentPosition).getDistance() > viewConfiguration.touchSlop) {
                break
            }
        }

        if (finalChange != null) {
            if (!stylusNode.handwritingEnabled) {
                stylusNode.requestFocus()
            }
            stylusNode.onStylusHandwriting()
            // consume this pointer's changes until it is lifted
            finalChange.consume()
            // Consuming on the Initial pass keeps the rest of the stroke from children; the loop
            // ends once no unconsumed pressed change for this pointer remains.
            while (true) {
                val upOrCancel =
                    awaitPointerEvent(PointerEventPass.Initial)
                        .changes
                        .firstOrNull {
                            !it.isConsumed && it.id == initialDown.id && it.pressed
                        }
                upOrCancel?.consume() ?: break
            }
        }
    }
}
