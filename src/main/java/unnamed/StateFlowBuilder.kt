/*
 * Holds a lazily created default state and decides, for each ProvidedEntry, whether an existing
 * ValueHolder can be kept or a new one has to be built. Entries come from deriveStateFrom or the
 * abstract derive and are consumed by updateState.
 */
package unnamed

abstract class StateFlowBuilder<T> {
    @JvmField
    val stateHolder: LazyStateHolder<Any?>

    @PublishedApi
    internal open fun getState(): ValueHolder<Any?> = stateHolder

    /**
     * Wraps the lambda in a ProvidedEntry whose remaining arguments are all null or false.
     */
    fun deriveStateFrom(derivedStateOf: (ProvidableScope) -> T): ProvidedEntry<T> {
        return ProvidedEntry(this, null, false, null, derivedStateOf, false)
    }

    abstract fun derive(value: T?): ProvidedEntry<T>

    // Reuses the given holder when it still fits the provided entry, else creates a new one
    @PublishedApi
    internal fun updateState(value: ProvidedEntry<T>, state: ValueHolder<T>): ValueHolder<T> =
        when (state) {
            is DynamicValueHolder<*> -> {
                // A dynamic holder is kept only for a dynamic entry, and its mutable state takes
                // the entry's new effective value.
                if (value.isDynamic) {
                    (state as DynamicValueHolder<T>).mutableState.value = value.effectiveValue()
                    state
                } else null
            }

            is StaticValueHolder<*> -> {
                // A static holder is kept only for a non-dynamic entry whose effective value
                // equals the stored value.
                if ((value.providesNull || value.initialValue != null) && !value.isDynamic &&
                    value.effectiveValue() == (state as StaticValueHolder<T>).value
                )
                    state
                else null
            }

            is ComputedValueHolder<*> -> {
                // Computed holders are matched by lambda identity, so a new lambda instance with
                // the same body still gets a new holder. Any null result falls through: a dynamic
                // entry gets observable state with its own mutation policy or the default, an
                // entry with compute gets a computed holder, and any other entry gets a static
                // one.
                if (value.compute === (state as ComputedValueHolder<T>).compute) state
                else null
            }

            else -> null
        }
            ?: if (value.isDynamic) DynamicValueHolder(
                ObservableState(
                    value.initialValue,
                    value.mutationPolicy ?: DefaultPolicies.defaultPolicy
                )
            )
            else if (value.compute != null) ComputedValueHolder(value.compute)
            else StaticValueHolder(value.effectiveValue())

    /**
     * The default factory is wrapped in a LazyStateHolder, which is what getState returns.
     */
    constructor(defaultFactory: () -> Any?) {
        stateHolder = LazyStateHolder(defaultFactory)
    }

    constructor() {
        throw NullPointerException()
    }

}
