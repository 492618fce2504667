package unnamed

// Replaces the default and initial states of the wrapped reducer and delegates everything else to it.
class DelegatingTransition<S>(
    private val targetState: StateReducer<S>,
    override val default: S,
    override val initial: S
) : StateReducer<S> by targetState
