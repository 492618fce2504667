package unnamed

/** A state value that also reports an extra flag. */
interface StateValue : z1c<Any?> {

    val isActive: Boolean

    /**
     * Reads both members from state on every access, so neither is captured at construction.
     */
    class DerivedStateValue(val state: he0) : StateValue {
        override val isActive: Boolean
            get() = state.g
        override val value: Any?
            get() = state.f.value
    }

    class ConstantStateValue(override val value: Any?, val active: Boolean) : StateValue {
        override val isActive: Boolean
            get() = active
    }
}
