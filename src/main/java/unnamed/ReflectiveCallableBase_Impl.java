/*
 * Binds a reflective callable to a receiver, owner, name, signature and bit flags.
 * computeReflected returns this same instance, and both invoke paths call invokeReflected.
 */
package unnamed;

public abstract class ReflectiveCallableBase_Impl extends ReflectiveCallableBase implements ReflectiveInvokable {
    @Override
    public final ReflectedCallable computeReflected() {
        ReflectionSupport.factory.getClass();
        return this;
    }

    @Override
    public final void invokeReflected() {
        ((ReflectiveInvokable) getReflected()).invokeReflected();
    }

    @Override
    public final Object invoke(Object first, Object second) {
        ((ReflectiveCallableRef) this).invokeReflected();
        throw null;
    }

    public ReflectiveCallableBase_Impl(
            Object receiver, Class<?> owner, String name, String signature, int bits) {
        super(receiver, owner, name, signature, bits);
    }
}
