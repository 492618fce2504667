package unnamed

/**
 * Handle that links a child to its parent [Job].
 */
@InternalApi
public interface ChildJob : ChildHandle {
    /**
     * Nullable, so callers must handle a child with no parent.
     */
    public val parent: Job?

    public fun parentCancelled(cause: Throwable): Boolean
}
