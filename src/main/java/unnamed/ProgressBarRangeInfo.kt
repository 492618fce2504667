package unnamed

/**
 * State of a UI element that displays a continuous value.
 *
 * @property current the current position of the indicator; must not be NaN
 * @property range the range that this indicator moves within
 * @property steps the number of discrete steps between the start and end of the range
 */
class ProgressBarRangeInfo(
    val current: Float,
    val range: ClosedFloatingPointRange<Float>,
    val steps: Int = 0
) {

    init {
        // NaN is rejected because NaN never equals itself, which would break equals for two
        // otherwise identical instances.
        require(!current.isNaN()) { "current must not be NaN" }
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is ProgressBarRangeInfo &&
                current == other.current &&
                range == other.range &&
                steps == other.steps
    }

    override fun hashCode(): Int {
        var result = current.hashCode()
        result = 31 * result + range.hashCode()
        // Steps is added as is, and the result keeps the usual 31-multiplier combination order.
        result = 31 * result + steps
        return result
    }

    override fun toString(): String {
        return "ProgressBarRangeInfo(current=$current, range=$range, steps=$steps)"
    }

    companion object {
        /**
         * Range info with a zero value, an empty range and no steps
         */
        val DEFAULT = ProgressBarRangeInfo(
            current = 0f,
            range = 0f..0f,
            steps = 0
        )
    }
}
