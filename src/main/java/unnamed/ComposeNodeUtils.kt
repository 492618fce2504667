/*
 * Wraps Compose's Layout so callers pass only a modifier and content, with measuring handed to the
 * single NodeMeasurePolicy.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

object ComposeNodeUtils {

    /**
     * Lays out [content] with [modifier] using the shared [NodeMeasurePolicy].
     */
    @JvmStatic
    @Composable
    fun ComposeLayoutNode(modifier: Modifier, content: @Composable () -> Unit) {
        // remember keeps the same policy reference across recompositions.
        val measurePolicy = remember { NodeMeasurePolicy }
        Layout(content = content, modifier = modifier, measurePolicy = measurePolicy)
    }
}
