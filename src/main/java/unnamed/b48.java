package unnamed;

public class b48 extends a48 {
    /**
     * Every argument is passed unchanged to the a48 constructor.
     */
    public b48(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public Object get() {
        getGetter();
        throw new NullPointerException();
    }
}
