/*
 * Handles each input event by running a DefaultDraggableDragCoroutine at user-input priority in a
 * fresh coroutine scope, which waits for it to finish.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

class InputEventHandler(
    val scope: StateSetter
) : ActionHandler4 {
    val dispatcher: InputDispatcher = InputDispatcher(this)
    val inputQueue = MutatorMutex()

    override suspend fun handle(event: InputEvent) {
        coroutineScope {
            val coroutine = DefaultDraggableDragCoroutine(this@InputEventHandler, MutatePriority.UserInput, event)
            coroutine.invoke()
        }
    }
}
