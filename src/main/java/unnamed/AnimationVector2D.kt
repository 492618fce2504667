/*
 * Holds a mutable two-component vector for Compose animations. Index 0 maps to v1 and index 1 to
 * v2; get returns 0f for any other index and set ignores it. newVector gives a zeroed instance,
 * reset zeroes this one in place, and equals and hashCode compare the two components by value.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector

class AnimationVector2D(var v1: Float, var v2: Float) :
    AnimationVector() {
    private val dimension = 2

    override val size: Int
        get() = dimension

    override fun get(index: Int): Float {
        return when (index) {
            0 -> v1
            1 -> v2
            else -> 0f
        }
    }

    override fun newVector(): AnimationVector {
        return AnimationVector2D(0f, 0f)
    }

    override fun reset() {
        v1 = 0f
        v2 = 0f
    }

    override fun set(index: Int, value: Float) {
        when (index) {
            0 -> v1 = value
            1 -> v2 = value
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (other is AnimationVector2D) {
            other.v1 == v1 &&
                    other.v2 == v2
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        var result = v1.hashCode()
        result = 31 * result + v2.hashCode()
        return result
    }

    override fun toString(): String {
        return "AnimationVector2D: v1 = $v1, v2 = $v2"
    }
}
