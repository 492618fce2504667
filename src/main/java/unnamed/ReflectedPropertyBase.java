/*
 * Property reference that serves as its own reflected object, with resolution forwarded to the
 * object returned by getReflected.
 */
package unnamed;

public abstract class ReflectedPropertyBase extends PropertyReferenceBase implements ReflectedProperty {
    @Override
    public final ReflectiveCallable computeReflected() {
        // Dereferences the static factory, so a null factory throws NullPointerException before
        // this is returned.
        ReflectionFactory.factory.getClass();
        return this;
    }
    
    @Override
    public final void ensureResolved() {
        ((ReflectedProperty) getReflected()).ensureResolved();
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        ((ReflectedPropertyImpl) this).ensureResolved();
        throw null;
    }

    public ReflectedPropertyBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
