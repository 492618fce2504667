/*
 * Returns a new StateSourceHandle wrapping the same source on every get() call.
 */
package unnamed

public class SharedStateAdapter<T>(val source: StateSource) : ValueProvider6<T> {
    override fun get(): StateSourceHandle<T> {
        return StateSourceHandle<T>(source)
    }
}
