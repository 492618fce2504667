package unnamed

/**
 * Listener that ignores every result.
 */
internal class NoOpListener2 : ValueHolder3 {
    /**
     * The result is dropped, and nothing changes state.
     */
    override fun onResult(result: String) = Unit
}
