/*
 * Abstract source of a single value, read through getValue.
 */
package unnamed;

public abstract class ValueSource {
    public abstract Object getValue();
}
