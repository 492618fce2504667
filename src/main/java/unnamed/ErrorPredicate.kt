package unnamed

/**
 * Predicate on a [key] and the [Throwable] [t] thrown for it.
 */
fun interface ErrorPredicate {
    /**
     * Returns whether the thrown [Throwable] [t] for [key] is handled.
     */
    fun shouldHandle(key: Any?, t: Throwable): Boolean
}
