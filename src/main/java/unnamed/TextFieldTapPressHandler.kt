/*
 * Turns press gestures into LoraStateEvent emissions on an optional interaction source, and runs a
 * state change on tap. A press emits Elapsed with the packed offset and keeps it in
 * pressedInteraction until release. The release result then picks Stopped or Started for that
 * press, and the stored value is cleared.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TextFieldTapPressHandler(
    private val scope: CoroutineScope,
    private val pressedInteraction: MutableState<LoraStateEvent.Elapsed?>,
    private val interactionSource: ModifierStateHolder?,
    private val pressStateHolder: MutableState<*>
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        detectTapPressGestures(onPress = { offset ->
            scope.launch {
                // A press still pending from before is closed with Started, so no earlier Elapsed
                // is left in pressedInteraction when the new one is stored.
                pressedInteraction.value?.let {
                    interactionSource?.emit(LoraStateEvent.Started(it))
                    pressedInteraction.value = null

                }
                val press = LoraStateEvent.Elapsed(offset.packedValue)
                interactionSource?.emit(press)
                pressedInteraction.value = press
            }
            val success = tryAwaitRelease()
            scope.launch {
                pressedInteraction.value?.let { lastPress ->
                    val endEvent = if (success) {
                        LoraStateEvent.Stopped(lastPress)
                    } else {
                        LoraStateEvent.Started(lastPress)
                    }
                    interactionSource?.emit(endEvent)
                    pressedInteraction.value = null
                }
            }
        }, onTap = {
            pressStateHolder.modifyState(DeeplinkAction.UpdateEast)
        })
    }
}
