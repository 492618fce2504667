/*
 * Gives composables their LayoutParams: the Start/Start pair reuses the shared defaultLayout
 * instance, and any other pair builds params that are remembered until alignment or itemAlignment
 * changes.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal val defaultLayout = LayoutParams(
    verticalLineAlignment = LineArrangement.Start,
    itemVerticalLineAlignment = Alignment.AlignmentPresets.Start
)

@Composable
internal fun rememberLayout(
    alignment: LineArrangement.Horizontal,
    itemAlignment: Alignment.HorizontalAlignment
): LayoutParams {
    return if (alignment == LineArrangement.Start && itemAlignment == Alignment.AlignmentPresets.Start) {
        defaultLayout
    } else {
        remember(alignment, itemAlignment) { LayoutParams(verticalLineAlignment = alignment, itemVerticalLineAlignment = itemAlignment) }
    }
}
