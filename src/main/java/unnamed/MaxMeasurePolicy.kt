/*
 * Each of the four inset queries asks both sources with the same arguments and returns the larger,
 * so 24 and 48 give 48. Values are computed on each call, never cached, so the result follows any
 * change in either source.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.max

/**
 * Combines [first] and [second]: every measurement is the larger of the two.
 */
class MaxMeasurePolicy(val first: WindowInsets, val second: WindowInsets) :
        WindowInsets {

    override fun a(density: Density) = max(first.a(density), second.a(density))

    override fun b(density: Density, layoutDirection: LayoutDirection) =
            max(first.b(density, layoutDirection), second.b(density, layoutDirection))

    override fun c(density: Density) = max(first.c(density), second.c(density))

    override fun d(density: Density, layoutDirection: LayoutDirection) =
            max(first.d(density, layoutDirection), second.d(density, layoutDirection))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MaxMeasurePolicy) return false
        return other.first == first && other.second == second
    }

    /**
     * Order matters: swapping first and second gives an unequal value with a different hash, in
     * line with equals.
     */
    override fun hashCode() = first.hashCode() + 31 * second.hashCode()

    override fun toString() = "($first ∪ $second)"
}
