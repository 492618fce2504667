package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/** Consumes taps so they don't reach the video while the preview is shown. */
internal object TapHandler : PointerInputEventHandler {
    override suspend operator fun PointerInputScope.invoke() {
        // The empty handler still consumes taps, so they stop at this overlay.
        detectTapGestures(onTap = { })
    }
}
