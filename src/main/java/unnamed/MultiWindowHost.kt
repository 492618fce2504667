package unnamed

/**
 * Lets listeners observe changes of the multi-window mode.
 */
interface MultiWindowHost {
    /**
     * The consumer receives a MultiWindowModeChangedInfo on each change of mode.
     */
    fun addOnMultiWindowModeChangedListener(
        consumer: ValueConsumer<MultiWindowModeChangedInfo>
    )

    fun removeOnMultiWindowModeChangedListener(
        consumer: ValueConsumer<MultiWindowModeChangedInfo>
    )
}
