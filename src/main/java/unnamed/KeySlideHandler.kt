/*
 * Handles key events for a slider-like control. On key down, the arrow, page, home and end keys
 * compute a new value and report it through onValueChange. The releases of those same keys are
 * consumed too, and the returned Boolean tells whether the event was handled.
 */
package unnamed

import kotlin.math.abs

internal class KeySlideHandler(
    private val enabled: Boolean,
    private val onValueChange: ((Float) -> Unit)?,
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val steps: Int,
    private val isReversed: Boolean,
    private val stepSize: Float
) : ((KeyEvent) -> Boolean) {
    override fun invoke(event: KeyEvent): Boolean {
        // Nothing is handled while disabled or without a callback, so the event stays free for
        // other handlers.
        if (!enabled) return false
        if (onValueChange == null) return false
        val canIncrease = when (event.type) {
            KeyEventType.KeyDown -> {
                with(valueRange) {
                    // With no discrete steps the range is split into 100 increments, while steps
                    // of 4 gives 5. On a 0..1 range, that is an increment of 0.01 or 0.2.
                    val stepsCount = if (steps > 0) steps + 1 else 100
                    val singleIncrement = abs(start - endInclusive) / stepsCount
                    // isReversed swaps which keys raise the value and which lower it.
                    val directionAsMultiplier = if (isReversed) -1 else 1

                    when (event.key) {
                        // Up and Right add one increment to stepSize, and Down and Left subtract
                        // it; every result is clamped into valueRange.
                        Key.DirectionUp -> {
                            onValueChange(
                                (stepSize + directionAsMultiplier * singleIncrement)
                                    .coerceIn(valueRange)
                            )
                            true
                        }

                        Key.DirectionDown -> {
                            onValueChange(
                                (stepSize - directionAsMultiplier * singleIncrement)
                                    .coerceIn(valueRange)
                            )
                            true
                        }

                        Key.DirectionRight -> {
                            onValueChange(
                                (stepSize + directionAsMultiplier * singleIncrement)
                                    .coerceIn(valueRange)
                            )
                            true
                        }

                        Key.DirectionLeft -> {
                            onValueChange(
                                (stepSize - directionAsMultiplier * singleIncrement)
                                    .coerceIn(valueRange)
                            )
                            true
                        }

                        // Home and End jump straight to the range bounds without clamping.
                        Key.MoveHome -> {
                            onValueChange(start)
                            true
                        }

                        Key.MoveEnd -> {
                            onValueChange(endInclusive)
                            true
                        }

                        // Page keys move by stepsCount/10 increments, held within 1..10. For 100
                        // increments that is 10 (0.1 on 0..1), and for 5 increments it is 0,
                        // raised to 1.
                        Key.PageDown -> {
                            onValueChange(
                                (stepSize - (stepsCount / 10).coerceIn(1, 10) * singleIncrement)
                                    .coerceIn(valueRange)
                            )
                            true
                        }

                        Key.PageUp -> {
                            onValueChange(
                                (stepSize + (stepsCount / 10).coerceIn(1, 10) * singleIncrement)
                                    .coerceIn(valueRange)
                            )
                            true
                        }

                        else -> false
                    }
                }
            }

            // Releases of the same keys return true, so each release is consumed along with its
            // press.
            KeyEventType.KeyUp -> {
                when (event.key) {
                    Key.DirectionUp,
                    Key.DirectionDown,
                    Key.DirectionRight,
                    Key.DirectionLeft,
                    Key.MoveHome,
                    Key.MoveEnd,
                    Key.PageDown,
                    Key.PageUp -> true
                    else -> false
                }
            }

            else -> false
        }
        return canIncrease
    }
}
