/*
 * Runs two pointer-input loops side by side so a text drag observer hears of presses and of drags.
 * Both live in one coroutineScope, which returns only when both loops end, and a press reaches
 * onDown even while drag detection handles the same gesture.
 */
package unnamed

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Одновременно отслеживает нажатия и перетаскивания и передаёт их в [TextDragObserver].
 */
internal suspend fun PointerInputScope.detectDownAndDragGesturesWithObserver(
    observer: TextDragObserver
) {
    coroutineScope {
        // Undispatched start runs each loop up to its first suspension right away, so both wait
        // for input before the scope suspends.
        launch(start = CoroutineStart.UNDISPATCHED) {
            awaitEachGesture {
                var down: PointerInputChange?
                do {
                    // The Initial pass sees the event first, so the press is seen even if it is
                    // consumed later.
                    down = awaitPointerEvent(PointerEventPass.Initial)
                        .changes
                        .firstOrNull { it.changedToDown() }
                } while (down == null)
                observer.onDown(down.position)
            }
        }

        launch(start = CoroutineStart.UNDISPATCHED) {
            detectDragGestures(
                onDragStart = { position -> observer.onStart(position) },
                onDrag = { change, delta -> observer.onDrag(change, delta) },
                onDragEnd = { observer.onStop() },
                onDragCancel = { observer.onCancel() }
            )
        }
    }
}
