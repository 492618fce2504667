/*
 * Declares a ValueHolder that also handles data with store-write actions.
 */
package unnamed

interface SuspendingHandler<T> : ValueHolder<T> {
    fun handle(data: Any?, actions: DataStoreWriteLambda): Any?
}
