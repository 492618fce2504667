package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Base text styles of the app's Compose screens in the Geist family; callers copy them with their
 * own size and weight.
 */
object AppTextStyles {
    val base = TextStyle(fontFamily = AppTypography.GeistFamily)

    val regular = base.copy(fontWeight = FontWeight.Normal)

    val segmentLabel = regular
}
