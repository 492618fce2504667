/*
 * Builds a PointerEvent from a batch of pointer data, pairing each pointer's current uptime,
 * position and pressed state with its previous ones. The previous values come from pointerStates,
 * which carries each still-down pointer from one convert call to the next, so calls must arrive in
 * event order. A pointer released in a batch is forgotten and is treated as new the next time it
 * appears.
 */
package unnamed

import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.input.pointer.PointerEvent

class PointerEventConverter {
    /**
     * Keyed by pointer id, this holds only the pointers whose latest data was down.
     */
    val pointerStates = LongMap<PointerState>()

    fun convert(
        pointerInputEvent: ViewBindings,
        view: AndroidComposeView
    ): PointerEvent {
        val pointers = pointerInputEvent.pointers
        val changedPointers = LongMap<PointerInputChange>(pointers.size)

        for (index in 0 until pointers.size) {
            val pointerEventData = pointers[index]
            val pointerId = pointerEventData.id
            val pointerState = pointerStates.get(pointerId)
            val previousUptime: Long
            val previousPosition: Long
            val previousPressed: Boolean

            if (pointerState == null) {
                // hasn't been seen before, just use the current position
                previousUptime = pointerEventData.uptime
                previousPosition = pointerEventData.position
                // A new pointer counts as not previously pressed, so a first down reads as a
                // press.
                previousPressed = false
            } else {
                // has been seen before, use the last recorded position converted by the view.
                previousUptime = pointerState.uptime
                previousPressed = pointerState.down
                previousPosition = view.m(pointerState.positionOnScreen)
            }

            changedPointers.put(
                pointerId,
                PointerInputChange(
                    id = pointerId,
                    uptimeMillis = pointerEventData.uptime,
                    position = pointerEventData.position,
                    pressed = pointerEventData.down,
                    pressure = pointerEventData.pressure,
                    previousUptimeMillis = previousUptime,
                    previousPosition = previousPosition,
                    previousPressed = previousPressed,
                    isInitiallyConsumed = pointerEventData.isInitiallyConsumed,
                    type = pointerEventData.type,
                    historical = pointerEventData.historical,
                    scrollDelta = pointerEventData.scrollDelta,
                    originalEventPosition = pointerEventData.originalEventPosition,
                    motionEvent = pointerEventData.motionEvent
                )
            )

            // State is written only after the change is built, so the change above sees the
            // previous call's values rather than this call's.
            if (pointerEventData.down) {
                pointerStates.put(
                    pointerId,
                    PointerState(
                        pointerEventData.uptime,
                        pointerEventData.positionOnScreen,
                        pointerEventData.down
                    )
                )
            } else {
                // The pointer is no longer down
                pointerStates.remove(pointerId)
            }
        }

        return PointerEvent(
            changedPointers,
            pointerInputEvent
        )
    }

    /**
     * Stores the screen position that view.m maps on the next call; down is always true here
     * because released pointers are removed instead of stored.
     */
    class PointerState(
        val uptime: Long,
        val positionOnScreen: Long,
        val down: Boolean
    )
}
