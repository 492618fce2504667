package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope

interface ComposeInputHost : DensityConverter {
    val viewConfiguration: LayoutSpec

    val timestamp: Long

    /**
     * Runs block in a pointer-event session and returns its result.
     */
    suspend fun <R> executeInSession(
        block: suspend AwaitPointerEventScope.() -> R,
    ): R
}
