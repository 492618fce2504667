/*
 * Returns the wrapped nj8 state's current value on every call and ignores the fg9 argument.
 */
package unnamed

data class DynamicValueHolder<T>(
    val state: nj8<T>
) : uhd<T> {
    override fun a(fg: fg9): T {
        return state.value
    }
}
