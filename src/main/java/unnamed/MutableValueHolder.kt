package unnamed

/**
 * Mutable value holder interface.
 */
public interface MutableValueHolder<T> : ValueState<T>, ReadableValue<T> {
    /**
     * The current value held in this container.
     */
    public override var value: T

    /**
     * Returns `true` if [first] and [second] are considered equivalent.
     */
    public fun areEquivalent(first: T, second: T): Boolean
}
