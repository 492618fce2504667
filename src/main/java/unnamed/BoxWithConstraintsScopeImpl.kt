/*
 * Exposes a layout's incoming pixel constraints as float sizes and builds alignment modifiers from
 * them. Equality, hashing and printing all use the density and constraints together.
 */
package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density

class BoxWithConstraintsScopeImpl(
    val density: Density,
    override val constraints: Constraints
) : ConstraintsScope, AlignmentScope {

    /**
     * The pixel bound is converted with the density. An unbounded width yields
     * Float.POSITIVE_INFINITY instead of a converted value.
     */
    override val maxWidth: Float
        get() = if (constraints.hasBoundedWidth) {
            density.toDp(constraints.maxWidth)
        } else {
            Float.POSITIVE_INFINITY
        }

    /**
     * Same rule as maxWidth, applied to the height bound.
     */
    override val maxHeight: Float
        get() = if (constraints.hasBoundedHeight) {
            density.toDp(constraints.maxHeight)
        } else {
            Float.POSITIVE_INFINITY
        }

    override fun align(modifier: Modifier, alignment: Alignment): Modifier =
        modifier.then(ShapeElement(alignment, false))

    /**
     * Builds the same element as align, but with a fixed center alignment and the second argument
     * set to true.
     */
    override fun matchParentSize(modifier: Modifier): Modifier =
        modifier.then(ShapeElement(Alignment.AlignmentPresets.Center, true))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoxWithConstraintsScopeImpl) return false

        return density == other.density &&
            constraints == other.constraints
    }

    /**
     * Combines the same two fields that equals compares, so equal scopes hash alike.
     */
    override fun hashCode(): Int {
        var result = density.hashCode()
        result = 31 * result + constraints.hashCode()
        return result
    }

    override fun toString(): String {
        return "BoxWithConstraintsScopeImpl(" +
            "density=$density, " +
            "constraints=$constraints)"
    }
}
