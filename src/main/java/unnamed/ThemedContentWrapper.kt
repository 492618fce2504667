/*
 * Acts as a composable lambda that places content in a Box, applying the default wrapper spec and
 * then a horizontal alignment modifier.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ThemedContentWrapper(
    private val startContent: (@Composable () -> Unit)?,
    private val content: @Composable () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // startContent only selects the horizontal alignment; it is not drawn here.
        Box(
            modifier = Modifier
                .applySpec(ContentWrapperDefaults.spec)
                .then(
                    HorizontalAlignModifier(
                        if (startContent == null) {
                            // With no start content, the wrapped content sits at the start edge.
                            AlignmentPresets.start
                        } else {
                            // Any non-null start content, even an empty lambda, switches the
                            // content to centering.
                            AlignmentPresets.centerHorizontally
                        }
                    )
                )
        ) {
            content()
        }
    }
}
