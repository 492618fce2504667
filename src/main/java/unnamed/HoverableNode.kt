/*
 * Turns pointer Enter and Exit events into HoverInteraction Enter and Exit emissions on the
 * interaction source a, keeping the active Enter in b so that each Exit is paired with it.
 * onPointerEvent launches z1 or A1 in the node's coroutine scope, while detach and cancellation
 * call B1 to close any open hover.
 */
package unnamed

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.launch

internal class HoverableNode : Modifier.Node(), PointerInputModifierNode {
    /**
     * Non-null only while hovered; z1 skips when it is set, so repeated Enter events emit only
     * once.
     */
    var b: HoverInteraction.Enter? = null
    lateinit var a: MutableInteractionSource

    suspend fun A1() {
        val from = b
        if (from != null) {
            a.emit(HoverInteraction.Exit(from))
            b = null
        }
    }

    /**
     * Uses tryEmit because its callers cannot suspend; b is cleared even if tryEmit returns false.
     */
    fun B1() {
        val from = b
        if (from != null) {
            a.tryEmit(HoverInteraction.Exit(from))
            b = null
        }
    }

    suspend fun z1() {
        if (b == null) {
            val hoverInteractionEnter = HoverInteraction.Enter()
            a.emit(hoverInteractionEnter)
            b = hoverInteractionEnter
        }
    }

    override fun onDetach() {
        B1()
    }

    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) {
        if (pass == PointerEventPass.Main) {
            val type = pointerEvent.type
            if (type == PointerEventType.Enter) {
                coroutineScope.launch { z1() }
            } else if (type == PointerEventType.Exit) {
                coroutineScope.launch { A1() }
            }
        }
    }

    override fun onCancelPointerInput() {
        B1()
    }
}
