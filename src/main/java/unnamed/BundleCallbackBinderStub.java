/*
 * An abstract BundleBinderStub that also implements BundleCallback and passes its kind byte to the
 * superclass.
 */
package unnamed;

public abstract class BundleCallbackBinderStub extends BundleBinderStub implements BundleCallback {
    public BundleCallbackBinderStub(byte kind) {
        super(kind);
    }
}
