package unnamed

/**
 * A [ValueHolder] that can be written.
 *
 * Use this interface when you need both read and write access to the held value.
 *
 * ```kotlin
 * class Counter : MutableValue<Int> {
 *     override var value: Int = 0
 * }
 * ```
 *
 * @param T the type of the held value.
 */
public interface MutableValue<T> : ValueHolder<T> {
    /** The current value. Reading and writing are both supported. */
    public override var value: T
}
