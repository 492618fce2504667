/*
 * Holds a slider's value and drag geometry as Compose state. updateOffset adds a pixel delta to a
 * raw offset and snaps the result with SliderMath.snapValueToTick between the track's pixel
 * bounds. It then maps that result back into valueRange. The new value goes to onValueChange when
 * one is set and otherwise into value, whose setter clamps and snaps it again. handle runs
 * dragSlider at user-input priority.
 */
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.coroutineScope
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.Orientation

class SliderState2(
    value: Float = 0f,
    val steps: Int = 0,
    val valueRange: ClosedFloatingPointRange<Float> = 0f..1f
) : ActionHandler {

    var onValueChange: ((Float) -> Unit)? = null

    /**
     * steps counts the interior ticks, so the fractions include both ends: steps = 3 gives 0,
     * 0.25, 0.5, 0.75, 1, and zero steps gives an empty array.
     */
    val tickFractions = if (steps == 0) floatArrayOf() else FloatArray(steps + 2) { it / (steps + 1f) }

    var isRtl: Boolean = false

    private var valueState: Float by mutableFloatStateOf(value)

    override suspend fun handle(context: DragScope) {
        coroutineScope {
            dragSlider(this@SliderState2, MutatePriority.UserInput, context)
        }
    }

    internal val coerceValue: Boolean = true

    internal var trackWidth: Int by mutableIntStateOf(0)

    internal val trackHeight: Int by mutableIntStateOf(0)

    internal val startOffsetSize: Int by mutableIntStateOf(0)

    internal val endOffsetSize: Int by mutableIntStateOf(0)

    internal val orientation: Orientation = Orientation.Horizontal

    private val isDragging: Boolean by mutableStateOf(false)

    private val dragHandler: DragState.Draggable = object : DragState.Draggable {
        override fun dragBy(pixels: Float) {
            if (!isDragging) return
            updateOffset(pixels)
        }
    }

    /**
     * A zero-width valueRange is guarded so that the fraction becomes 0 instead of a division by
     * zero, and the fraction is clamped to 0..1.
     */
    private var rawOffsetStart: Float by mutableFloatStateOf(
        lerpFloat(
            0f,
            0f,
            (valueRange.endInclusive - valueRange.start).let { range ->
                if (range == 0f) 0f else (value - valueRange.start) / range
            }.coerceIn(0f, 1f)
        )
    )

    /**
     * This is added to the next delta once and then cleared in updateOffset.
     */
    private var pressOffset: Float by mutableFloatStateOf(0f)

    internal val gestureEndAction = SliderGestureEndAction(this)

    internal val gestureState = MutatorMutex()



    fun updateOffset(delta: Float) {
        // With trackWidth 200 and startOffsetSize 20, maxPx is 190 and minPx is 10. A snapped
        // offset of 100 then gives the fraction (100 - 10) / 180 = 0.5.
        val maxPx = if (orientation == Orientation.Vertical) max(trackHeight - endOffsetSize / 2f, 0f)
        else max(trackWidth - startOffsetSize / 2f, 0f)
        val minPx = if (orientation == Orientation.Vertical) min(endOffsetSize / 2f, maxPx)
        else min(startOffsetSize / 2f, maxPx)

        rawOffsetStart = rawOffsetStart + delta + pressOffset
        pressOffset = 0f

        val coercedValue = SliderMath.snapValueToTick(rawOffsetStart, tickFractions, minPx, maxPx)
        val newValue = lerpFloat(
            valueRange.start,
            valueRange.endInclusive,
            (maxPx - minPx).let { range ->
                if (range == 0f) 0f else (coercedValue - minPx) / range
            }.coerceIn(0f, 1f)
        )

        // An unchanged value returns early, so onValueChange is not called for drags that snap to
        // the same position.
        if (newValue == value) return

        val change = onValueChange
        // When a callback is set, it owns the update and value is not written here.
        if (change != null) change(newValue) else value = newValue
    }

    var value: Float
        get() = valueState
        set(newValue) {
            valueState = if (coerceValue) {
                // With valueRange 0..10, an input of 12 is clamped to 10 before it is snapped to a
                // tick.
                val coerced = newValue.coerceIn(valueRange.start, valueRange.endInclusive)
                SliderMath.snapValueToTick(coerced, tickFractions, valueRange.start, valueRange.endInclusive)
            } else {
                newValue
            }
        }
}
