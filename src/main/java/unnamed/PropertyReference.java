/*
 * Base for property references: getDelegate is answered by the property that getReflected returns.
 * computeReflected returns this object, so the reflected target is the reference itself.
 */
package unnamed;

public abstract class PropertyReference extends ReflectiveCallable implements ReflectiveProperty {
    @Override
    public final Object invoke(Object receiver) {
        ((PropertyReferenceImpl) this).getGetter();
        throw null;
    }

    @Override
    public final Object getDelegate(Object receiver) {
        return ((ReflectiveProperty) this.getReflected()).getDelegate(receiver);
    }

    @Override
    public final PropertyAccess.Getter getGetter() {
        ((ReflectiveProperty) this.getReflected()).getGetter();
        return null;
    }

    @Override
    public final ReflectedCallable computeReflected() {
        return this;
    }

    /**
     * All five arguments go unchanged to the parent constructor.
     */
    public PropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
