/*
 * Watches main-pass pointer events in an endless loop and acts only when the first change has type
 * 2. Then event type 4 starts awaitResult on the state in a child coroutine, and type 5 dismisses
 * it at once.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.input.pointer.PointerEventPass

class TooltipGestureHandler2(val state: SheetController) : PointerInputEventHandler {
    override suspend fun ComposeInputHost.invoke() {
        coroutineScope {
            executeInSession {
                while (true) {
                    val event: PointerInputInterceptorChain = awaitPointerEvent(PointerEventPass.Main)
                    if (event.changes[0].type == 2) {
                        if (event.eventType == 4) {
                            // A child coroutine is used so the loop keeps reading events while
                            // awaitResult suspends.
                            launch {
                                state.awaitResult(Dispatchers2.UserInput)
                            }
                        } else if (event.eventType == 5) {
                            state.dismiss()
                        }
                    }
                }
            }
        }
    }
}
