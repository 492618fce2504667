/*
 * Function references with no bound receiver unless one is passed, built from an owner or from an
 * explicit class.
 */
package unnamed;

public class FunctionRefImpl extends FunctionRef {
    public FunctionRefImpl(int i, DeclarationOwner owner, String name, String signature) {
        // The owner must be a ClassOwner, and its a() result becomes the class. The final flag is
        // 0 for a ClassRefOwner and 1 otherwise.
        super(i, CallableRef.NO_RECEIVER, ((ClassOwner) owner).a(), name, signature, !(owner instanceof ClassRefOwner) ? 1 : 0);
    }

    public FunctionRefImpl(int i, Class cls, String name, String signature, int i2) {
        super(i, CallableRef.NO_RECEIVER, cls, name, signature, i2);
    }

    public FunctionRefImpl(int i, Object obj, Class cls, String name, String signature, int i2) {
        super(i, obj, cls, name, signature, i2);
    }
}
