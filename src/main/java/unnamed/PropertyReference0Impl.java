/*
 * Property reference bound to a receiver; get calls getGetter, discards the result and then throws
 * NullPointerException on every call.
 */
package unnamed;

public class PropertyReference0Impl extends a48 {
    public PropertyReference0Impl(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public Object get() {
        getGetter();
        throw new NullPointerException();
    }
}
