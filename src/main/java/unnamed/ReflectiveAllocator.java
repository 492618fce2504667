/*
 * Creates objects by calling a stored static Method with the requested class and Object.class.
 * InstantiationChecks.checkInstantiable first rejects types it reports a message for.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectiveAllocator extends InstanceAllocator {
    public ReflectiveAllocator(Method method) {
        this.allocatorMethod = method;
    }

    @Override
    public final <T> T allocateInstance(Class<T> cls) throws Exception {
        String errorMessage = InstantiationChecks.checkInstantiable(cls);
        if (errorMessage != null) {
            // The message from checkInstantiable is appended to the assertion text; return null is
            // reached only if throwAssertion returns.
            ExceptionHelpers.throwAssertion("UnsafeAllocator is used for non-instantiable type: ".concat(errorMessage));
            return null;
        }
        // The null receiver makes this a static call, and any exception it raises propagates
        // through the throws Exception clause.
        return (T) this.allocatorMethod.invoke(null, new Object[]{cls, Object.class});
    }

    public final Method allocatorMethod;
}
