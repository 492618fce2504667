package unnamed

object FlowDefaults {

    // The property is still read and checked, but its result is not kept
    val value = 0

    /**
     * Read is bounded from 1 to Int.MAX_VALUE and defaults to 16.
     */
    init {
        SystemProps.getLongProperty(

            name = "kotlinx.coroutines.flow.defaultConcurrency",
            defaultValue = 16L,
            minValue = 1L,
            maxValue = Int.MAX_VALUE.toLong()
        )
    }
}
