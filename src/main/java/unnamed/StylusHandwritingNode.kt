/*
 * Compose modifier node that turns a stylus or eraser stroke into a call to onStylusHandwriting.
 * Pointer events are forwarded to a delegated suspending pointer-input node, which runs
 * stylusHandwritingPointerLoop once per gesture. Focus events keep handwritingEnabled in step with
 * the node's focus, and the loop reads that flag.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusRequesterModifierNode
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputModifierNode
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode
import androidx.compose.ui.input.pointer.TouchBoundsExpansion
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.requireDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalComposeUiApi::class)
class StylusHandwritingNode(var onStylusHandwriting: () -> Unit) :
    DelegatingNode(), PointerInputModifierNode, FocusEventModifierNode,
    FocusRequesterModifierNode {

    val pointerInputNode = delegate(SuspendingPointerInputModifierNode {
        awaitEachGesture {
            stylusHandwritingPointerLoop(this@StylusHandwritingNode)
        }
    })

    var handwritingEnabled = false

    // lets stylus input start a little outside the node's bounds
    override val touchBoundsExpansion: TouchBoundsExpansion
        get() = with(requireDensity()) {
            // The order is start, top, end, bottom: 10 dp sideways and 40 dp above and below,
            // which at density 2 is 20 px and 80 px.
            TouchBoundsExpansion(10.dp.roundToPx(), 40.dp.roundToPx(), 10.dp.roundToPx(), 40.dp.roundToPx())
        }

    override fun onFocusEvent(focusState: FocusState) {
        handwritingEnabled = focusState.isFocused
    }

    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) {
        // Without this forwarding the delegated node would receive no events, and the loop would
        // never run.
        pointerInputNode.onPointerEvent(pointerEvent, pass, bounds)
    }

    override fun onCancelPointerInput() {
        pointerInputNode.onCancelPointerInput()
    }
}
