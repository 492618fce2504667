/*
 * Pool contract: acquire yields a nullable element, and release returns a Boolean outcome.
 */
package unnamed

interface ObjectPool<T> {
    fun acquire(): T?
    fun release(value: T): Boolean
}
