/*
 * Exposes insets as Compose padding. Each side asks the insets for a pixel value using the held
 * density, converts it to dp with that same density and wraps it as Dp. Left and right pass the
 * layout direction through to the insets, while top and bottom take none. Two instances are equal
 * when both insets and density are equal, and hashCode mirrors that.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class InsetsPaddingValues(
    val insets: RequestContext,
    val density: Density
) : PaddingValues {

    override fun calculateTopPadding(): Dp {
        val pxValue = insets.getTop(density)
        // pxIntToDp returns a plain number, and .dp on the next line makes it a Dp.
        val dpValue = density.pxIntToDp(pxValue)
        return dpValue.dp
    }

    override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp {
        val pxValue = insets.getRight(density, layoutDirection)
        val dpValue = density.pxIntToDp(pxValue)
        return dpValue.dp
    }

    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp {
        val pxValue = insets.getLeft(density, layoutDirection)
        val dpValue = density.pxIntToDp(pxValue)
        return dpValue.dp
    }

    override fun calculateBottomPadding(): Dp {
        val pxValue = insets.getBottom(density)
        val dpValue = density.pxIntToDp(pxValue)
        return dpValue.dp
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InsetsPaddingValues) return false
        return insets == other.insets && density == other.density
    }

    override fun hashCode(): Int {
        var result = insets.hashCode()
        result = 31 * result + density.hashCode()
        return result
    }

    override fun toString(): String {
        val s = "InsetsPaddingValues(insets=$insets, density=$density)"
        return s
    }
}
