/*
 * Stiffness-400 spring ignoring both offsets; settles within one pixel per axis.
 */
package unnamed

import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.IntOffset

internal val SpringSpecFactory = { _: IntOffset, _: IntOffset ->
  spring(stiffness = 400f, visibilityThreshold = IntOffset(1, 1))
}
