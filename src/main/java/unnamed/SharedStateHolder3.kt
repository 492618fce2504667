/*
 * Holds a Compose-observable size, starting at IntSize.Zero, next to its own EventQueue.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.IntSize

class SharedStateHolder3 : StateHolder {
    val stateFlow: MutableState<IntSize> = mutableStateOf(IntSize.Zero)
    val eventQueue: EventQueue = EventQueue()
}
