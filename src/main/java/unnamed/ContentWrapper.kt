/*
 * Holds a composable lambda and draws it inside a Box aligned to the top start.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

class ContentWrapper(
    val content: @Composable () -> Unit,
) {
    @Composable
    fun Content() {
        Box(contentAlignment = Alignment.TopStart) {
            content()
        }
    }
}
