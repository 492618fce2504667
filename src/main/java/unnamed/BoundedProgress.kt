/*
 * Holds a progress value with a maximum, keeping both the origin and the current value in mutable
 * holders. getFraction divides the current value by the maximum, and setValueClamped bounds a new
 * value with MathUtils.clamp before storing it.
 */
package unnamed

class BoundedProgress(@JvmField var maxValue: Float, value: Float, origin: Float) {
    @JvmField
    val origin: MutableProgressValue = MutableProgressValue(origin)

    @JvmField
    val current: MutableProgressValue = MutableProgressValue(value)

    fun getFraction(): Float {
        // A zero maximum returns 0 instead of dividing a float by zero, which would give infinity
        // or NaN.
        if (maxValue == 0.0f) {
            return 0.0f
        }
        return current.getFloatValue() / maxValue
    }

    fun setValueClamped(value: Float) {
        val clamped = MathUtils.clamp(value, maxValue, 0.0f)
        current.set(clamped)
    }

    companion object {
        @JvmField
        val SAVER = StateSavers.create(SaverSaveLambda(6.toByte()), SaverRestoreLambda(3.toByte()))
    }
}
