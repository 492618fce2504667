/*
 * Creates an instance by invoking a stored Method on a stored receiver with the Class as argument,
 * once TypeChecks finds no reason the type cannot be instantiated.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectiveInstanceCreator extends InstanceAllocator {
    public final Object instance;
    public final Method newInstanceMethod;

    public ReflectiveInstanceCreator(Method method, Object obj) {
        this.newInstanceMethod = method;
        this.instance = obj;
    }

    @Override // unnamed.InstanceAllocator
    public final <T> T newInstance(Class<T> cls) throws Exception {
        String reason = TypeChecks.findNonInstantiableReason(cls);
        if (reason == null) {
            return (T) this.newInstanceMethod.invoke(this.instance, cls);
        }
        // A non-null reason goes to throwAssertion; the null return is reached only if that helper
        // returns.
        ExceptionHelpers.throwAssertion("UnsafeAllocator is used for non-instantiable type: ".concat(reason));
        return null;
    }
}
