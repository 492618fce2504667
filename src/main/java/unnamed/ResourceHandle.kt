package unnamed

/**
 * A handle that can be closed.
 */
interface ResourceHandle {
    /**
     * Closes the handle.
     */
    fun close()
}
