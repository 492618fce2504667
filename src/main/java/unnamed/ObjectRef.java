/*
 * A mutable, serializable box for one value; toString gives the value's string, or "null" when the
 * value is null.
 */
package unnamed;

import java.io.Serializable;

public final class ObjectRef<T> implements Serializable {
    public T element;

    @Override
    public final String toString() {
        return String.valueOf(this.element);
    }
}
