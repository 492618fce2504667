/*
 * Describes an integer rectangle by its four edges, derives its size, centre and packed top-left,
 * and compares by edges.
 */
package unnamed

import androidx.compose.ui.unit.IntOffset

class IntRect(val left: Int, val top: Int, val right: Int, val bottom: Int) {

    companion object {
        val EMPTY = IntRect(0, 0, 0, 0)
    }

    /**
     * Nothing checks that right >= left, so width can be negative.
     */
    val width: Int get() = right - left

    val height: Int get() = bottom - top

    /**
     * Integer division rounds down, so IntRect(0, 0, 5, 3) gives the centre (2, 1).
     */
    val center: IntOffset get() = IntOffset(left + width / 2, top + height / 2)

    /**
     * Returns the packed Long of the IntOffset, not the offset itself.
     */
    val topLeft: Long get() = IntOffset(left, top).packedValue

    override fun toString(): String = "IntRect.fromLTRB($left, $top, $right, $bottom)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntRect) return false
        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false
        return true
    }

    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + bottom.hashCode()
        return result
    }
}
