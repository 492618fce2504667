/*
 * Abstract bundle callback base that passes its byte id to the binder stub.
 */
package unnamed;

public abstract class ByteTypedBase extends BundleBinderStub implements IBundleCallback {
    public ByteTypedBase(byte id) {
        super(id);
    }
}
