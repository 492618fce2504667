package unnamed

/**
 * Listeners receive trim memory levels as Int. Removal takes the listener that was passed to add.
 */
public interface TrimMemoryRegistry {
    /**
     * Adds a listener that receives trim memory levels.
     *
     * @see removeOnTrimMemoryListener
     */
    public fun addOnTrimMemoryListener(listener: Consumer3<Int>)

    /**
     * Removes a previously registered [listener].
     *
     * @see addOnTrimMemoryListener
     */
    public fun removeOnTrimMemoryListener(listener: Consumer3<Int>)
}
