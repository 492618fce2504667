package unnamed

/**
 * Provide a [Database] value.
 */
interface ValueProvider {
    /**
     * Returns a Database; this interface sets no rule on reusing instances.
     */
    fun provide(): Database
}
