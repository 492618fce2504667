/*
 * A unit value whose instances are all equal and share one hash code, taken from the class, so
 * equality never depends on identity.
 */
package unnamed;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    @Deprecated
    public UnitValue() {
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof UnitValue;
    }

    @Override
    public final int hashCode() {
        return UnitValue.class.hashCode();
    }
}
