package unnamed

// fun interface helper for suspend operations
fun interface SuspendLoader<T> {
    /**
     * Maps an Int to a [T] and may suspend, so it can only be called from a coroutine.
     */
    suspend fun load(value: Int): T
}
