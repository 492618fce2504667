/*
 * Fits one float into the AnimationVector contract: index 0 reads and writes value, while any
 * other index reads 0 and ignores writes.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector

/** One-dimensional vector that holds a float value */
class FloatVector1D(var value: Float) : AnimationVector() {
    val hasComponent: Boolean = true

    override fun a(index: Int): Float {
        return if (index == 0) {
            value
        } else {
            0f
        }
    }

    /**
     * hasComponent is always true, so this always reports 1.
     */
    override fun b(): Int = if (hasComponent) 1 else 0

    /**
     * Returns a new zeroed vector, not a copy of value.
     */
    override fun c(): AnimationVector = FloatVector1D(0f)

    override fun d() {
        value = 0f
    }

    override fun e(value: Float, index: Int) {
        if (index == 0) {
            this.value = value
        }
    }

    override fun equals(other: Any?): Boolean =
        other is FloatVector1D && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "AnimationVector1D: value = $value"
}
