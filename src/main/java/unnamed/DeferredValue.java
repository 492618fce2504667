package unnamed;

/**
 * @param <V> the value type.
 */
public abstract class DeferredValue<V> extends AbstractValueHolder<V> {}
