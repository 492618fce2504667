package unnamed

/**
 * Represents a property which has a value of given [V] type and right of access it for given [T] type.
 */
interface PropertyAccessor<T, out V> : PropertyDescriptor<V>, (T) -> V {
    /**
     * Returns the value of the property for the given [entity].
     */
    operator fun get(entity: T): V

    /**
     * Returns the delegate of the property for the given [entity].
     */
    fun getDelegate(entity: T): Any?

    /**
     * The getter of the property.
     */
    interface Getter<T, out V> : PropertyDescriptor.Base<V>, (T) -> V

    /**
     * Returns the getter of the property.
     */
    fun getGetter(): Getter<T, V>
}
