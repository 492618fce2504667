/*
 * Hosts dialog slot content with the given dismiss callback and properties. The content sits
 * inside a Box whose width is held between 280 and 560 dp and which carries a content description
 * taken from a string resource.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.daltarel.freepik.R

object TitledBoxComposable : ContentRenderer {
    @Composable
    override fun Content(content: SlotContent) {
        ComposeHost.composeHost(content.onDismissRequest, content.properties) {
            val containerTestTag = stringResource(R.string.m3c_dialog)
            val shape = MaterialIcon.defaultShape
            
            // The caller's modifier comes first, and the width limits and semantics are then
            // chained after it.
            val dialogModifier = content.modifier
                .sizeIn(minWidth = 280.dp, maxWidth = 560.dp)
                .semantics { contentDescription = containerTestTag }
            
            // With propagateMinConstraints, the content is measured at least as wide as the Box's
            // minimum of 280 dp.
            Box(
                modifier = dialogModifier,
                contentAlignment = Alignment.TopStart,
                propagateMinConstraints = true,
            ) {
                content.content()
            }
        }
    }
}
