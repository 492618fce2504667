package unnamed

/**
 * Tracing is disabled for the created state.
 */
fun createIntState(i: Int): ReferenceCounter = ReferenceCounter(i, LogPolicy.None)

fun createLongState(): LongState {
    val state = LongState()
    state.value = 0L
    return state
}

fun createBooleanState(initial: Boolean): AtomicFlag {
    val flag = AtomicFlag()
    // The boolean is stored as 1 for true and 0 for false; a new flag holds 0.
    if (initial) flag.tryAcquire()
    return flag
}

fun <T> createValueState(initial: T): AtomicRef<T> = AtomicRef(initial, LogPolicy.None)
