/*
 * Node that reports its enabled and fixed flags; applyTo hands the given context to the onChange
 * callback.
 */
package unnamed

private class ObservableToggle(
    private var enabled: Boolean,
    private val fixed: Boolean,
    private var onChange: (TrackingContext) -> Unit
) : Node(), FixedToggleNode {

    override fun isEnabled(): Boolean = enabled

    override fun isFixed(): Boolean = fixed

    override fun applyTo(context: TrackingContext) {
        onChange(context)
    }
}
