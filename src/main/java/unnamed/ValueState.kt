package unnamed

/**
 * The current value is exposed as a plain property on top of bnb.
 */
interface ValueState<T> : bnb<T> {
    val value: T
}
