package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/**
 * Spacing values.
 */
object SpacingConstants {

    /**
     * Reads ArgumentUtils.spacing once, when this object is first initialised.
     */
    val lineSpacing = ArgumentUtils.spacing

    // Content padding - 12dp start/end, no top/bottom padding
    val contentPadding = PaddingValues(
        start = 12.dp,
        top = 0.dp,
        end = 12.dp
    )
}
