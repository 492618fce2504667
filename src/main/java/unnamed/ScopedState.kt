/*
 * Store that also exposes a coroutine scope and can copy itself.
 */
package unnamed

interface ScopedState<out T> : Store<T> {

    val coroutineScope: StoreScope

    fun copy(): ScopedState<T>

}
