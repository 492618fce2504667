/*
 * Builds a size-to-offset function that shifts only horizontally, based on width.
 */
package unnamed

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

fun horizontalTargetOffset(targetOffsetX: (Int) -> Int): (IntSize) -> IntOffset =
    { IntOffset(targetOffsetX(it.width), 0) }
