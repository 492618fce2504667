/*
 * Measures a slider by sizing the thumb first, then the track with the thumb's size removed along
 * the slider axis, so half a thumb can overhang each track end. The animated value becomes a 0..1
 * fraction of the value range, which sets the thumb offset. The total size is written into the
 * state before both pieces are placed.
 */
package unnamed

import kotlin.math.roundToInt
import androidx.compose.ui.layout.MeasureResult

class SliderMeasurePolicy(private val state: SliderState2) : IntrinsicMeasurePolicy2 {

    override fun measure(scope: DensityScope, measurables: List<FrameSource>, constraints: Long): MeasureResult {
        val steps = state.steps
        val tickFractions = state.tickFractions
        val orientation = state.orientation
        // first throws if no measurable is tagged THUMB, and the same holds for TRACK below.
        val thumbPlaceable = measurables.first { unwrapStateValue(it) == SliderComponent.THUMB }.frameAt(constraints)
        val trackPlaceable = measurables.first { unwrapStateValue(it) == SliderComponent.TRACK }.let {
            // Vertical: the track's height shrinks by the thumb height and its minimum width drops
            // to zero. The horizontal branch mirrors this.
            if (orientation == Orientation2.Vertical) {
                it.frameAt(
                    ConstraintsUtil.copy(
                        ConstraintHelpers.offset(constraints, vertical = -thumbPlaceable.measuredHeight),
                        minWidth = 0
                    )
                )
            } else {
                it.frameAt(
                    ConstraintsUtil.copy(
                        ConstraintHelpers.offset(constraints, horizontal = -thumbPlaceable.measuredWidth),
                        minHeight = 0
                    )
                )
            }
        }
        var thumbOffsetY = 0

        val valueRange = state.valueRange
        val min = valueRange.start
        val max = valueRange.endInclusive
        // coerceIn keeps the thumb on the track even when the animated value overshoots the range.
        val actualValue =
            state.animatedValue.floatValue.coerceIn(valueRange.start, valueRange.endInclusive)
        val defaultSteps = SliderConstants.DEFAULT_VALUE
        val totalRange = max - min
        // A zero-width range gives fraction 0 instead of dividing by zero; for range 0..10 and
        // value 2.5 the fraction is 0.25.
        val normalizedValue = if (totalRange == 0f) 0f else (actualValue - min) / totalRange
        val fraction = normalizedValue.coerceIn(0f, 1f)

        val sliderWidth: Int
        val sliderHeight: Int
        val trackOffsetX: Int
        val trackOffsetY: Int
        val thumbOffsetX: Int

        val isBorderTickFraction =
            fraction == tickFractions.firstOrNull() || fraction == tickFractions.lastOrNull()

        // Int.MIN_VALUE marks an alignment line the track did not provide
        var thumbTrackGap = 0
        val alignmentLinePosition = trackPlaceable.alignmentLinePosition(SliderConstants.TRACK_INSET_LINE)
        if (alignmentLinePosition != Int.MIN_VALUE) {
            thumbTrackGap = alignmentLinePosition
        }

        if (orientation == Orientation2.Vertical) {
            sliderWidth = maxOf(trackPlaceable.measuredWidth, thumbPlaceable.measuredWidth)
            sliderHeight = thumbPlaceable.measuredHeight + trackPlaceable.measuredHeight
            trackOffsetX = (sliderWidth - trackPlaceable.measuredWidth) / 2
            // The track starts half a thumb in, so offset 0 centers the thumb over the start of
            // the track.
            trackOffsetY = thumbPlaceable.measuredHeight / 2
            thumbOffsetX = (sliderWidth - thumbPlaceable.measuredWidth) / 2
            // With steps and away from the end ticks, the thumb moves over the track minus the gap
            // at each end. For track 200, gap 10 and fraction 0.25 this gives 180 * 0.25 + 10 =
            // 55, versus 200 * 0.25 = 50 otherwise.
            thumbOffsetY = if (steps > 0 && !isBorderTickFraction) {
                ((trackPlaceable.measuredHeight - thumbTrackGap * 2) * fraction).roundToInt() + thumbTrackGap
            } else {
                (trackPlaceable.measuredHeight * fraction).roundToInt()
            }
        } else {
            sliderWidth = thumbPlaceable.measuredWidth + trackPlaceable.measuredWidth
            sliderHeight = maxOf(trackPlaceable.measuredHeight, thumbPlaceable.measuredHeight)
            trackOffsetX = thumbPlaceable.measuredWidth / 2
            trackOffsetY = (sliderHeight - trackPlaceable.measuredHeight) / 2
            thumbOffsetX = if (steps > 0 && !isBorderTickFraction) {
                ((trackPlaceable.measuredWidth - thumbTrackGap * 2) * fraction).roundToInt() + thumbTrackGap
            } else {
                (trackPlaceable.measuredWidth * fraction).roundToInt()
            }
            thumbOffsetY = (sliderHeight - thumbPlaceable.measuredHeight) / 2
        }
        // These hold the whole slider's size, thumb overhang included, not the track's own size.
        state.trackWidth.setValue(sliderWidth)
        state.trackHeight.setValue(sliderHeight)

        return scope.layout(
            sliderWidth,
            sliderHeight,
            emptyMap()
        ) {
            trackPlaceable.place(trackOffsetX, trackOffsetY)
            thumbPlaceable.place(thumbOffsetX, thumbOffsetY)
        }
    }
}
