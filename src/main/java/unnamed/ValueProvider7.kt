package unnamed

/**
 * Supplies a value.
 *
 * @param T The type of the value that this provider yields.
 */
interface ValueProvider7<T> {
    /**
     * Returns a value of type T, which may be nullable.
     */
    fun getValue(): T
}
