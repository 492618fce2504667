/*
 * Instance factory backed by a reflective constructor or a static method, chosen by the kind byte.
 * Kind 0 calls a no-argument constructor, and any other value invokes a static method.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;

/** Creates instances through reflection. */
public final class ReflectiveFactory extends InstanceFactory {
    public final Executable executable;
    public final Class type;

    public final byte kind;

    public ReflectiveFactory(Executable executable, Class type, byte kind) {
        this.kind = kind;
        this.executable = executable;
        this.type = type;
    }

    @Override
    public final Object create() {
        try {
            switch (this.kind) {
                case 0:
                    Constructor instanceConstructor = (Constructor) this.executable;
                    return instanceConstructor.newInstance((Object[]) null);
                default:
                    Method methodWithType = (Method) this.executable;
                    // The static method receives the stored type and Object.class as its two
                    // arguments; the receiver is null because the method is static.
                    return methodWithType.invoke(null, this.type, Object.class);
            }
        } catch (Throwable e) {
            // Reflection failures are passed on unchanged
            throw sneakyThrow(e);
        }
    }

    @Override
    public final String toString() {
        // Both branches return the stored type's name.
        if (kind == 0) {
            return this.type.getName();
        } else {
            return this.type.getName();
        }
    }

    /**
     * Always throws. The RuntimeException return type only lets callers write throw
     * sneakyThrow(e), and the unchecked cast lets checked exceptions escape without being
     * declared.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
