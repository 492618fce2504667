/*
 * Wraps one bo.app.qe value and gives equality, hashing and string form to it, so two wrappers are
 * equal exactly when their values are equal.
 */
package unnamed;

public final class BrazeObjectWrapper {
    public final bo.app.qe value;

    public BrazeObjectWrapper(bo.app.qe value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof BrazeObjectWrapper) && this.value.equals(((BrazeObjectWrapper) obj).value);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value.toString();
    }
}
