package unnamed

// fun interface helper for suspend operations
fun interface SuspendLoader {
    /**
     * Maps an Int to a String and may suspend, so it can only be called from a coroutine.
     */
    suspend fun load(value: Int): String
}
