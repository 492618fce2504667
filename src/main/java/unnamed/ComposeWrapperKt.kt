/*
 * Passes a modifier, composable content and a measure policy straight to Compose's Layout, which
 * measures and places the content's children.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy

@Composable
fun ComposeLayoutNode(
    modifier: Modifier,
    content: @Composable () -> Unit,
    measurePolicy: MeasurePolicy
) {
    Layout(
        modifier = modifier,
        content = content,
        measurePolicy = measurePolicy
    )
}
