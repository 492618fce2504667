/*
 * Base for pointer-input handlers: runGuarded switches dispatchEnabled on around a block, and the
 * companion extension consumes every change in a PointerEvent.
 */
package unnamed

import kotlinx.coroutines.coroutineScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.unit.Density

internal abstract class ProcessingHandler(
    private val scope: ScrollingLogic,
    private val clickable: suspend (InputScope) -> Unit,
    private var listener: Density,
) {
    private val queue = LoggerAdapter(13.toByte())
    private var dispatchEnabled = false

    /**
     * coroutineScope waits for the block and all coroutines it launches, so dispatchEnabled is
     * reset only after they have all completed.
     */
    suspend fun runGuarded(block: suspend ((Any?) -> Unit)) {
        dispatchEnabled = true

        coroutineScope { block(this@ProcessingHandler) }

        dispatchEnabled = false
    }

    companion object {
        internal fun PointerEvent.runAll() = changes.forEach(PointerInputChange::consume)
    }
}
