/*
 * Base for property references that serve as their own reflected form and as a one-argument
 * function. Calling the reference reads the property through get. getDelegate is passed on to the
 * object returned by getReflected.
 */
package unnamed;

public abstract class PropertyReference2 extends ReflectiveCallableBase implements ReflectedProperty {
    @Override
    public ReflectedCallable computeReflected() {
        return this;
    }

    @Override
    public ReflectedProperty.Getter getGetter() {
        ((ReflectedProperty) getReflected()).getGetter();
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        // Lets the reference be used wherever a one-argument function is expected.
        return get(obj);
    }

    public PropertyReference2() {
    }

    public LegacyProperty.Getter getLegacyGetter() {
        getGetter();
        return null;
    }

    public PropertyReference2(Object obj) {
        super(obj);
    }

    @Override
    public Object getDelegate(Object obj) {
        return ((ReflectedProperty) getReflected()).getDelegate(obj);
    }

    public PropertyReference2(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }
}
