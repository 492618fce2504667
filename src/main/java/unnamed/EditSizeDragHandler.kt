/*
 * Installs a pointer handler that does nothing when locked, disabled or without a size, and
 * otherwise passes each size drag to the bounds along with onDrag.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class EditSizeDragHandler(
    val isLocked: Boolean,
    val isDisabled: Boolean,
    val size: EditImageSize?,
    val bounds: BoundsRect,
    val onDrag: (Float, Float) -> Unit,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Checked once when the handler starts, so no drag detection is set up in these states.
        if (isLocked || isDisabled || this@EditSizeDragHandler.size == null) return
        detectSizeDrag { change, dragAmount -> bounds.applyDrag(change, dragAmount, onDrag) }
    }
}
