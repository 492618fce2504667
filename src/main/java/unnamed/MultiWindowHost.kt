package unnamed

/**
 * Lets listeners observe changes of the multi-window mode.
 */
interface MultiWindowHost {
    /**
     * The consumer receives a ToggleState2 on each change of mode.
     */
    fun addOnMultiWindowModeChangedListener(
        consumer: ValueConsumer<ToggleState2>
    )

    fun removeOnMultiWindowModeChangedListener(
        consumer: ValueConsumer<ToggleState2>
    )
}
