package unnamed

/**
 * The current value is exposed as a plain property on top of Compose's State.
 */
interface ValueState<T> : androidx.compose.runtime.State<T> {
    override val value: T
}
