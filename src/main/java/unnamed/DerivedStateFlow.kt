/*
 * Wraps a computed state holder built from the given expression as flow-backed live data whose
 * spec records whether the initial value is null.
 */
package unnamed

class DerivedStateFlow<T>(expr: (AccessorScope) -> T) : AbstractFlowLiveData<T>(DefaultValueFactory(6)) {
    val state2 = ComputedStateHolder(expr)

    override fun createSpec(initial: T): c3a<T> {
        return c3a(
            this,
            initial,
            initial == null,
            null,
            null,
            true,
        )
    }

    override fun getState() = state2
}
