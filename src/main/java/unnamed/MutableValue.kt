package unnamed

/**
 * A Compose state holder that can be written: Compose's MutableState under the app's name.
 *
 * Use it when you need both read and write access to the held value.
 *
 * @param T the type of the held value.
 */
public typealias MutableValue<T> = androidx.compose.runtime.MutableState<T>
