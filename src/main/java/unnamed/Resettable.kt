package unnamed

/**
 * Component that can be reset.
 */
interface Resettable {

    /**
     * Resets the state.
     */
    fun onReset()
}
