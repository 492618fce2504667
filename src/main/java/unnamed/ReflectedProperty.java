package unnamed;

/**
 * Property reference stored through PropertyReference2 with no bound receiver in the first two
 * constructors; the receiver-taking constructor passes its receiver through.
 */
public class ReflectedProperty extends PropertyReference2 {
    public ReflectedProperty(DeclarationContainer reference, String name, String signature) {
        // The owner class comes from the container cast to ClassProvider, which throws
        // ClassCastException for other containers; the last argument is 0 for a ClassDeclaration
        // and 1 for any other container.
        super(CallableReference.NO_RECEIVER, ((ClassProvider) reference).getType(), name, signature,
                !(reference instanceof ClassDeclaration) ? 1 : 0);
    }

    @Override
    public Object get(Object owner) {
        getGetter();
        throw null;
    }

    public ReflectedProperty(Class owner, String name, String signature, int flags) {
        super(CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    public ReflectedProperty(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
