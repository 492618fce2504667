/*
 * A one-component Compose AnimationVector holding a single mutable float, where index 0 reads and
 * writes it and every other index reads 0 and ignores writes.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector

class FloatAnimationVector(@JvmField var value: Float) : AnimationVector() {

    @JvmField
    val valid: Boolean = true

    override val size: Int
        get() = if (valid) 1 else 0

    override fun get(index: Int): Float {
        return if (index == 0) value else 0f
    }

    override fun set(index: Int, value: Float) {
        if (index == 0) this.value = value
    }

    override fun newVector(): AnimationVector = FloatAnimationVector(0f)

    override fun reset() {
        value = 0f
    }

    /**
     * Equality and hash use only the value, so two vectors holding equal floats match.
     */
    override fun equals(other: Any?): Boolean =
        other is FloatAnimationVector && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "AnimationVector1D: value = $value"
}
