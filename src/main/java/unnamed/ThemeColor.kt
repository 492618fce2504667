package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.core.content.res.ResourcesCompat

/**
 * Resolves a color resource with the theme of the current context.
 */
@Composable
fun resolveThemeColor(resId: Int): Color {
    val context = LocalContext.current
    val resources = LocalResources.current
    // Reading both locals makes the color recompute when the context or resources change.
    return Color(ResourcesCompat.getColor(resources, resId, context.theme))
}
