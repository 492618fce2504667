package unnamed

/**
 * Component that can be reset.
 */
interface Resettable {

    /**
     * Attaches the given [listener].
     */
    fun attach(listener: ResetListener)

    /**
     * Resets the state.
     */
    fun reset()
}
