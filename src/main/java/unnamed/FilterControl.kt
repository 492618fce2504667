/*
 * Describes the kinds of input a filter can offer: a choice among values, a numeric range with an
 * optional step, or length-limited text. Each kind states whether applying it is allowed.
 */
package unnamed

/**
 * Input control types with their parameters.
 */
sealed class FilterControl {
    /** Whether applying this control is allowed. */
    abstract val allowed: Boolean

    data class Select(
        val values: ArrayList<FilterValue>,
        val default: String,
        val affectsCost: Boolean,
        override val allowed: Boolean,
    ) : FilterControl()

    data class Slider(
        val min: Double,
        val max: Double,
        val default: Double,
        val step: Double? = null,
        override val allowed: Boolean,
    ) : FilterControl()

    data class TextInput(
        val maxLength: Int,
        val required: Boolean,
        override val allowed: Boolean,
    ) : FilterControl()
}
