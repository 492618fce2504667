/*
 * Holds a current value and a maximum as parcelable floats, exposes the current value as a
 * fraction of scale, and supplies a Saver for restoring it.
 */
package unnamed

class AnimatedProgress(
    var scale: Float,
    startValue: Float,
    maxValue: Float
) {

    val maxValue: ParcelableFloat =
        ParcelableFloat(maxValue)

    val currentValue: ParcelableFloat =
        ParcelableFloat(startValue)

    /**
     * Reads currentValue divided by scale, e.g. 30 with scale 60 gives 0.5; a zero scale yields 0
     * instead of a division by zero. Writes are clamped using scale and 0 before being stored.
     */
    var progress: Float
        get() =
            if (scale == 0f) {
                0f
            } else {
                currentValue.floatValue / scale
            }

        set(value) {
            currentValue.setFloatValue(
                MathUtils2.clamp(
                    value,
                    scale,
                    0f
                )
            )
        }

    companion object {
        val CONVERTER: androidx.compose.runtime.saveable.Saver<*, *> =
            ComposeUtils.createSlotScope(
                SaverActions(8.toByte()),
                RestoreActions(9.toByte())
            )
    }
}
