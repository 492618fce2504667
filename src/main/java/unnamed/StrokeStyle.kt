/*
 * Describes a stroke by width, miter limit, cap, join and optional path effect. It compares and
 * hashes by value over all five, and its toString names the cap and join codes.
 */
package unnamed

import androidx.compose.ui.graphics.PathEffect

/**
 * [DrawStyle] specifying that an object should be stroked using a [width]
 */
class StrokeStyle(
    val width: Float,
    val miter: Float = 4f,
    val cap: Int = 0,
    val join: Int = 0,
    val pathEffect: PathEffect? = null
) : DrawStyle() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is StrokeStyle) return false

        if (width != other.width) return false
        if (miter != other.miter) return false
        if (cap != other.cap) return false
        if (join != other.join) return false
        // Path effects compare with their own equals, and two nulls count as equal.
        if (pathEffect != other.pathEffect) return false

        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + miter.hashCode()
        result = 31 * result + cap
        result = 31 * result + join
        // A null path effect adds 0, consistent with equals treating two nulls as equal.
        result = 31 * result + (pathEffect?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Codes 0 to 2 map to names; any other int prints Unknown rather than failing.
        val capString = when (cap) {
            0 -> "Butt"
            1 -> "Round"
            2 -> "Square"
            else -> "Unknown"
        }
        val joinString = when (join) {
            0 -> "Miter"
            1 -> "Round"
            2 -> "Bevel"
            else -> "Unknown"
        }
        return "Stroke(width=$width, " +
            "miter=$miter, " +
            "cap=$capString, " +
            "join=$joinString, " +
            "pathEffect=$pathEffect" +
            ")"
    }
}
