/*
 * Generic subclass that adds nothing and passes the value to the ObservableValue constructor.
 */
package unnamed;

public final class WrappedValue<T> extends ObservableValue<T> {
    public WrappedValue(Object value) {
        super(value);
    }
}
