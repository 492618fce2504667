/*
 * Supplies row measure policies, sharing one instance for start arrangement with top alignment.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

object RowPolicyFactory {

  val DefaultRowPolicy = RowMeasurePolicy(
    ArrangementHost.Start,
    AlignmentHost.AlignmentPresets.Top)

  @Composable
  fun rememberRowPolicy(
    horizontalArrangement: ArrangementHost.Arrangement,
    verticalAlignment: AlignmentHost.VerticalAlignment
  ): RowMeasurePolicy =
    if (
      horizontalArrangement == ArrangementHost.Start &&
      verticalAlignment == AlignmentHost.AlignmentPresets.Top
    ) {
      // Reused without calling remember.
      DefaultRowPolicy
    } else {
      // A new policy is built only when the arrangement or alignment changes between
      // recompositions.
      remember(horizontalArrangement, verticalAlignment) {
        RowMeasurePolicy(horizontalArrangement, verticalAlignment)
      }
    }
}
