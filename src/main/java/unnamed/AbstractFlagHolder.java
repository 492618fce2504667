/*
 * Abstract binding stub base whose constructor passes zero to the superclass; DEFAULT_FLAGS is
 * also zero.
 */
package unnamed;

public abstract class AbstractFlagHolder extends BundleBinderStub implements RemoteCallbackService {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected AbstractFlagHolder() {
        super(0);
    }
}
