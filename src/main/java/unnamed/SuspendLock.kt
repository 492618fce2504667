package unnamed

/**
 * Interface for a suspending mutex-like lock mechanism.
 */
public interface SuspendLock {

    /**
     * Whether or not the lock is currently held.
     */
    public val isLocked: Boolean

    /**
     * Acquires the lock, suspending until it becomes available.
     */
    public suspend fun lock()

    /**
     * Releases the lock held by [owner].
     */
    public fun unlock(owner: Any?)

    /**
     * Attempts to acquire the lock without suspending.
     *
     * @return `true` if the lock was acquired.
     */
    public fun tryLock(): Boolean
}
