/*
 * Shows a tooltip on a long press by touch or stylus and hides it once the gesture ends. Each
 * gesture waits for a first down, then for release within the long-press timeout. A timeout counts
 * as a long press and launches a child coroutine that shows the tooltip and, while it stays
 * visible, dismisses it when a per-gesture flag becomes false. The outer finally clears that flag
 * whether the gesture ends by lift, cancellation or error.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.PointerType
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class TooltipGestureHandler(
    private val state: TooltipState
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke(): Unit = coroutineScope {
        awaitEachGesture {
            val longPressed = MutableStateFlow(false)
            val longPressTimeout = viewConfiguration.longPressTimeoutMillis

            val firstDown = awaitFirstDown()
            // Other pointer types end this gesture without showing anything.
            if (firstDown.type != PointerType.Touch && firstDown.type != PointerType.Stylus) return@awaitEachGesture

            try {
                withTimeout(longPressTimeout) {
                    // The Initial pass lets this handler see the release before child elements do.
                    waitForUpOrCancellation(PointerEventPass.Initial)
                }
            } catch (e: PointerEventTimeoutCancellationException) { // LongPress detected
                // UNDISPATCHED runs the body at once up to its first suspension, so the flag is
                // true before the up is awaited.
                launch(start = CoroutineStart.UNDISPATCHED) {
                    try {
                        longPressed.value = true
                        state.show(MutatePriority.PreventUserInput)
                    } finally {
                        // Collecting a StateFlow never completes, so this keeps watching and
                        // dismisses whenever the flag is false.
                        if (state.isVisible) {
                            longPressed
                                .collectLatest { longPressed ->
                                    if (!longPressed) {
                                        state.dismiss()
                                    }
                                }
                        }
                    }
                }

                // Consume the up change
                val up = waitForUpOrCancellation(PointerEventPass.Initial)
                // Consuming the release keeps the long press from also counting as a tap for
                // children.
                up?.consume()
            } finally {
                longPressed.value = false
            }
        }
    }
}
