/*
 * Holds four non-negative Dp outsets with value equality, a matching hash and readable text, plus
 * a shared ZERO instance. Every field is fixed at 0.dp and the constructor is internal, so each
 * instance equals ZERO.
 */
package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class LayerOutsets internal constructor() {

    val left: Dp = 0.dp
    val top: Dp = 0.dp
    val right: Dp = 0.dp
    val bottom: Dp = 0.dp

    /**
     * Checked on construction; the message states the rule for all four sides.
     */
    init {
        require(left >= 0.dp && top >= 0.dp && right >= 0.dp && bottom >= 0.dp) {
            "Layer outsets must be non-negative"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LayerOutsets) {
            return false
        }
        return true && left == other.left && top == other.top && right == other.right && bottom == other.bottom
    }

    override fun hashCode(): Int {
        // Combines the raw float values with the multiply-by-31 scheme over the same four fields
        // that equals compares.
        var result = left.value.hashCode()
        result = 31 * result + top.value.hashCode()
        result = 31 * result + right.value.hashCode()
        result = 31 * result + bottom.value.hashCode()
        return result
    }

    override fun toString(): String {
        return "LayerOutsets(left=${left}, top=${top}, right=${right}, bottom=${bottom})"
    }

    companion object {
        val ZERO: LayerOutsets = LayerOutsets()
    }

}
