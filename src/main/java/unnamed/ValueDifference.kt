/*
 * RequestContext whose padding on each side is the minuend's padding minus the subtrahend's, both
 * computed with the same density and layout direction and floored at zero. Equality, hash and text
 * form all come from the two operands in order.
 */
package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class ValueDifference(@JvmField val minuend: RequestContext, @JvmField val subtrahend: RequestContext) : RequestContext {

    override fun calculateBottomPadding(density: Density): Int {
        val returnValue = minuend.calculateBottomPadding(density) -
            subtrahend.calculateBottomPadding(density)
        // Example: a top padding of 24 minus 32 gives -8, which is reported as 0, while 32 minus
        // 24 gives 8.
        return if (returnValue >= 0) returnValue else 0
    }

    override fun calculateTopPadding(density: Density): Int {
        val returnValue = minuend.calculateTopPadding(density) -
            subtrahend.calculateTopPadding(density)
        return if (returnValue >= 0) returnValue else 0
    }
    
    override fun calculateLeftPadding(density: Density, layoutDirection: LayoutDirection): Int {
        val returnValue = minuend.calculateLeftPadding(density, layoutDirection) -
            subtrahend.calculateLeftPadding(density, layoutDirection)
        return if (returnValue >= 0) returnValue else 0
    }

    override fun calculateRightPadding(density: Density, layoutDirection: LayoutDirection): Int {
        val returnValue = minuend.calculateRightPadding(density, layoutDirection) -
            subtrahend.calculateRightPadding(density, layoutDirection)
        return if (returnValue >= 0) returnValue else 0
    }
    
    /**
     * Operand order counts, so a - b does not equal b - a, just as the subtraction does not
     * commute.
     */
    override fun equals(other: Any?) =
        this === other || (other is ValueDifference &&
            other.minuend == minuend &&
            other.subtrahend == subtrahend)
            
    /**
     * Multiplying the first hash by 31 keeps the hashes of swapped operands apart in most cases.
     */
    override fun hashCode() = (minuend.hashCode() * 31) + subtrahend.hashCode()
    override fun toString() = "(${minuend} - ${subtrahend})"
}
