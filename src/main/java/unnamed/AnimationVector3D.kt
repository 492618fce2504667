package unnamed

import androidx.compose.animation.core.AnimationVector

/**
 * Three-dimensional [AnimationVector].
 *
 * @param v1 value of dimension 1 of the 3-dimensional vector
 * @param v2 value of dimension 2 of the 3-dimensional vector
 * @param v3 value of dimension 3 of the 3-dimensional vector
 */
class AnimationVector3D(var v1: Float, var v2: Float, var v3: Float) : AnimationVector() {
    /**
     * Reports the dimension count from the field d, which is always 3.
     */
    override val size: Int get() = d.toInt()

    /**
     * Any index outside 0..2 reads as 0f.
     */
    override fun get(i: Int): Float {
        return when (i) {
            0 -> v1
            1 -> v2
            2 -> v3
            else -> 0f
        }
    }

    /**
     * Writes to an index outside 0..2 are ignored.
     */
    override fun set(i: Int, value: Float) {
        when (i) {
            0 -> v1 = value
            1 -> v2 = value
            2 -> v3 = value
        }
    }

    /**
     * Returns a fresh zeroed vector, whereas reset() zeroes this instance in place.
     */
    override fun newVector(): AnimationVector = AnimationVector3D(0f, 0f, 0f)

    override fun reset() {
        v1 = 0f
        v2 = 0f
        v3 = 0f
    }

    @JvmField
    val d: Byte = 3

    override fun equals(other: Any?): Boolean {
        return other is AnimationVector3D && other.v1 == v1 && other.v2 == v2 && other.v3 == v3
    }

    override fun hashCode(): Int {
        var result = v1.hashCode()
        result = 31 * result + v2.hashCode()
        result = 31 * result + v3.hashCode()
        return result
    }

    override fun toString(): String {
        return "AnimationVector3D: v1 = $v1, v2 = $v2, v3 = $v3"
    }
}
