/*
 * Carries the arguments for TwoSlotContentLayout and forwards them when invoked as a composable.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/** Two-slot wrapper preserving the original content and trailing content slots. */
class TwoSlotContent(
    val content: @Composable () -> Unit,
    val shape: CoroutineScopeRef,
    val trailingContent: @Composable () -> Unit,
    val colors: TextStyle,
    val containerColor: Long,
    val contentColor: Long
) {
    @Composable
    operator fun invoke() {
        // The order differs from the constructor: shape goes first, ahead of content and trailing
        // content.
        TwoSlotContentLayout(
            shape,
            content,
            trailingContent,
            colors,
            containerColor,
            contentColor
        )
    }
}
