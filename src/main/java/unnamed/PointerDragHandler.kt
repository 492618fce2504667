/*
 * Sets up drag detection for resizing, but only when a ResizeController is present. The handle
 * size is converted to pixels, and four lambdas are passed to the drag detector. All four share
 * the same index, position and callback states. snapToNearest ends a drag by snapping the dragged
 * size to the allowed steps and reporting it.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.math.abs
import kotlin.math.roundToInt

class PointerDragHandler(
    val dragState: ResizeController?,
    val sizeState: MutableState<*>,
    val indexState: MutableState<Int?>,
    val positionState: MutableState<ResizeController.DragSize>,
    val callbackState: MutableState<*>,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // Without a controller, no drag detection is started.
        val controller = dragState ?: return
        val handleSizePx = RelightDrawer.handleSize.toPx()
        UpdateDispatcher.detectDrag(
            this,
            GlobeAlignmentFunction(controller, sizeState, handleSizePx, indexState, positionState),
            StateLambda(controller, callbackState, indexState, positionState, 6.toByte()),
            GestureLambda(controller, callbackState, indexState, positionState, 3.toByte()),
            MultiLambda(controller, callbackState, indexState, positionState, 4.toByte()),
        )
    }

    companion object {
        /**
         * Rounds the dragged size to the allowed steps, reports the dragged index and
         * both values to the callback held in [callbackState] and clears the index.
         */
        fun snapToNearest(
            @Suppress("UNUSED_PARAMETER") controller: ResizeController,
            callbackState: MutableState<*>,
            indexState: MutableState<Int?>,
            positionState: MutableState<ResizeController.DragSize>,
        ) {
            // With no dragged index, nothing is reported.
            val index = indexState.value ?: return
            val size = positionState.value
            // The width goes through SizeSteps.snapWidth, while the height is only rounded here
            // before the nearest allowed height is picked.
            val width = SizeSteps.snapWidth(size.width.roundToInt()).toFloat()
            val height = size.height.roundToInt()

            // Nearest allowed height; the first one wins on ties.
            val targetHeight = SizeSteps.heights.minBy { abs(height - it) }.toFloat()

            @Suppress("UNCHECKED_CAST")
            val callback = callbackState.value as ThreeArgFunction<Int, Int, Int, *>
            callback.invoke(index, width.roundToInt(), targetHeight.roundToInt())
            // Clearing the index makes a repeated call return early, so each drag is reported
            // once.
            indexState.value = null
        }
    }
}
