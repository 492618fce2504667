/*
 * Wraps composable content in a top-start box padded 40dp at the start, 24dp at the top and
 * endPadding dp at the end, decorated with ContentDefaults.decoration. Inside the box, it provides
 * the given content color and a text style resolved by ColorTokenMapper for
 * DefaultColors.ContentText to everything the content draws.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun IconsContent(endPadding: Float, color: Color, content: @Composable () -> Unit) {
    Box(
        modifier = Modifier
            .padding(start = 40.dp, top = 24.dp, end = endPadding.dp)
            .decorate(ContentDefaults.decoration),
        contentAlignment = Alignment.TopStart
    ) {
        CompositionLocalProvider(
            LocalContentColor provides color,
            LocalTextStyle provides ColorTokenMapper.resolveColor(DefaultColors.ContentText),
            content = content
        )
    }
}
