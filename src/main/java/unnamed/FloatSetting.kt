/*
 * Exposes a Float as Compose state: reads return floatValue, and writes pass through setFloat to
 * the implementer's writeFloatValue.
 */
package unnamed

import androidx.compose.runtime.MutableState

interface FloatSetting : MutableState<Float>, ValueHolder4<Float> {
    val floatValue: Float

    fun setFloat(value: Float) {
        writeFloatValue(value)
    }

    override var value: Float
        get() = floatValue
        set(value) {
            setFloat(value)
        }

    fun writeFloatValue(value: Float)
}
