package unnamed

/**
 * As a data class, equality and hashCode depend on key alone.
 */
data class OpaqueKey(
    /**
     * The key of this [OpaqueKey].
     */
    val key: String
)
