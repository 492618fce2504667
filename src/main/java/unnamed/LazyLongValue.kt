package unnamed

class LazyLongValue : AvailabilityProvider {
    // Supplies the value on first read; released afterwards.
    var valueFactory: Function0<TextRange>? = null
    private val flagState: ObservableState<Boolean> = createState(false)
    private var cachedState: ObservableState<TextRange>? = null

    override val isAvailable: Boolean get() = flagState.value
    /**
     * The first read builds the state from valueFactory, or from TextRange.ZERO when the factory
     * is null. Later reads reuse cachedState even if valueFactory is set again.
     */
    override val defaultValue: Long
        get() {
            val box =
                cachedState ?: run {
                    val valueRange =
                        valueFactory?.invoke() ?: TextRange.ZERO
                    createState(valueRange).also {
                        // After we get the box with the value, release the factory:
                        cachedState = it
                        // Allow the factory to be garbage collected:
                        valueFactory = null
                    }
                }

            return box.value.packedValue
        }
}
