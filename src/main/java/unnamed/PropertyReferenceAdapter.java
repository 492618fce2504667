/*
 * Property reference whose invoke returns get() and whose getGetter forwards to the reflected
 * object; computeReflected returns the reference itself rather than a separate reflected object.
 */
package unnamed;

public abstract class PropertyReferenceAdapter extends ReflectionFunctionBase implements ReadableProperty {
    @Override
    public final ReflectiveCallable computeReflected() {
        Reflection.factory.getClass();
        return this;
    }

    @Override
    public final void getGetter() {
        ((ReadableProperty) getReflected()).getGetter();
    }

    @Override
    public final Object invoke() {
        return this.get();
    }

    public PropertyReferenceAdapter(Object receiver, Class ownerClass, String name, String signature, int flags) {
        super(receiver, ownerClass, name, signature, flags);
    }
}
