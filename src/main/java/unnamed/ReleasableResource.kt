package unnamed

/**
 * A resource that can be released.
 */
interface ReleasableResource {
    /**
     * Whether the resource is currently held; release returns a Boolean outcome.
     */
    val isAcquired: Boolean

    /**
     * Releases the resource.
     */
    fun release(): Boolean
}
