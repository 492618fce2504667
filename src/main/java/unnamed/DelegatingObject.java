/*
 * Base class whose toString reports its delegate's string; a null delegate throws
 * NullPointerException.
 */
package unnamed;

public abstract class DelegatingObject {
    public abstract Object delegate();

    @Override
    public String toString() {
        return this.delegate().toString();
    }
}
