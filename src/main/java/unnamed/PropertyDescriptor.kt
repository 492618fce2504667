package unnamed

/**
 * Adds const and lateinit flags to the callable property description.
 */
public interface PropertyDescriptor<V> : ReflectiveCallable<V> {
    public interface Base<V> : PropertyBase<V>

    public val isConst: Boolean

    public val isLateinit: Boolean
}
