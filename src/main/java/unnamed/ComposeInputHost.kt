/*
 * A Density that also exposes a LayoutSpec and a timestamp, and runs suspending blocks inside an
 * AwaitPointerEventScope, returning their result.
 */
package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.unit.Density

interface ComposeInputHost : Density {
    val viewConfiguration: LayoutSpec

    val timestamp: Long

    suspend fun <R> executeInSession(
        block: suspend AwaitPointerEventScope.() -> R,
    ): R
}
