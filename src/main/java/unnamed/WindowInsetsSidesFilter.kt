/*
 * Wraps another RequestContext and passes through its inset for each side whose flag bit is set in
 * sides, returning 0 for the rest. Start and end read different bits depending on layout
 * direction, while top and bottom use fixed bits. Equality, hashing and text all depend on insets
 * and sides.
 */
package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** Insets from [insets] limited to the sides selected by the [sides] flags. */
class WindowInsetsSidesFilter(
    val insets: RequestContext, val sides: Int,
) : RequestContext {
    // Flag 0x10 selects the top side.
    override fun getTopInset(density: Density) = when {
        sides and 0x10 != 0 -> insets.getTopInset(density)
        else -> 0
    }

    // Flag 4 selects this side in Ltr, flag 1 in Rtl.
    override fun getStartInset(density: Density, direction: LayoutDirection) =
        when {
            // With sides = 4, Ltr gives 4 and 4 = 4, so the start inset passes through, while Rtl
            // gives 4 and 1 = 0, so start is 0.
            sides and (if (direction == LayoutDirection.Ltr) 4 else 1) != 0 ->
                insets.getStartInset(density, direction)

            else -> 0
        }

    // Flag 0x20 selects the bottom side.
    override fun getBottomInset(density: Density) = when {
        sides and 0x20 != 0 -> insets.getBottomInset(density)
        else -> 0
    }

    // Flag 8 selects this side in Ltr, flag 2 in Rtl.
    override fun getEndInset(density: Density, direction: LayoutDirection) =
        when {
            sides and (if (direction == LayoutDirection.Ltr) 8 else 2) != 0 ->
                insets.getEndInset(density, direction)

            else -> 0
        }

    /**
     * Two filters are equal when they wrap equal insets with the same flags, which matches
     * hashCode below.
     */
    override fun equals(other: Any?): Boolean = this === other || (other is WindowInsetsSidesFilter &&
            insets == other.insets &&
            sides == other.sides)

    override fun hashCode(): Int {
        var result = insets.hashCode()
        result = 31 * result + sides.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        // Each check needs every bit of the named side constant to be set, and the sides found are
        // appended in this order: Start, Left, Top, End, Right, Bottom.
        if (sides and WindowInsetsSides.Start == WindowInsetsSides.Start) {
            WindowInsetsSides.appendSide("Start", builder)
        }
        if (sides and WindowInsetsSides.Left == WindowInsetsSides.Left) {
            WindowInsetsSides.appendSide("Left", builder)
        }
        if (sides and 0x10 == 0x10) {
            WindowInsetsSides.appendSide("Top", builder)
        }
        if (sides and WindowInsetsSides.End == WindowInsetsSides.End) {
            WindowInsetsSides.appendSide("End", builder)
        }
        if (sides and WindowInsetsSides.Right == WindowInsetsSides.Right) {
            WindowInsetsSides.appendSide("Right", builder)
        }
        if (sides and 0x20 == 0x20) {
            WindowInsetsSides.appendSide("Bottom", builder)
        }
        val sidesText = "WindowInsetsSides($builder)"
        return "($insets only $sidesText)"
    }
}
