/*
 * Mutable box holding one float that callers can read and overwrite.
 */
package unnamed;

public final class FloatHolder {
    public float value;
}
