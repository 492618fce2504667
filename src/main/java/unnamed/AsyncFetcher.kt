/*
 * Declares a suspending source that yields one value of T, or null.
 */
package unnamed

public interface AsyncFetcher<T : Any> {
    /**
     * Fetch data.
     */
    public suspend fun fetch(): T?
}
