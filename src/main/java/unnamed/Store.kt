/*
 * Exposes a readable current state of type S and accepts dispatched actions.
 */
package unnamed

interface Store<S> : ek2.a {
    val currentState: @UnsafeVariance S

    fun dispatch(action: Any?)
}
