package unnamed

import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

internal object SizeConstraintsHelper {
    fun resolveConstraints(
        constraints: Constraints,
        isMeasurable: Boolean,
        orientation: Int,
        minimumMainAxisSize: Float,
    ): Constraints {
        // Use the bounded max width only when the flag or the orientation value asks for it
        val containerMainAxisMaxSize =
            if (
                (isMeasurable || orientation == 2 || orientation == 4 || orientation == 5) &&
                constraints.hasBoundedWidth
            ) {
                constraints.maxWidth
            } else {
                Constraints.Infinity
            }

        // Clamp the rounded minimum size between the min width and the container max size
        val containerMainAxisMinSize =
            if (containerMainAxisMaxSize != constraints.minWidth) {
                // Example: with minWidth 0 and max 300, a minimum of 120.6 gives 121, and a
                // minimum of 450 gives 300.
                minimumMainAxisSize
                    .roundToInt()
                    .coerceIn(
                        constraints.minWidth,
                        containerMainAxisMaxSize,
                    )
            } else {
                // Equal bounds leave nothing to clamp.
                containerMainAxisMaxSize
            }

        // The clamped minimum becomes the max width. Min width and min height are reset to zero.
        return Constraints(
            minWidth = 0,
            maxWidth = containerMainAxisMinSize,
            minHeight = 0,
            maxHeight = constraints.maxHeight,
        )
    }
}
