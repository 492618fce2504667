/*
 * Invokes the stored Method statically with the requested type and Object.class as arguments, and
 * casts the result to that type. This happens only when TypeUtils.checkInstantiable returns null;
 * otherwise the returned reason goes to MultiHelper.throwAssertion.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectiveUnsafeAllocator extends ObjectConstructor {
    public final Method allocateInstanceMethod;

    public ReflectiveUnsafeAllocator(Method allocateInstanceMethod) {
        this.allocateInstanceMethod = allocateInstanceMethod;
    }

    @Override
    public final <T> T newInstance(Class<T> type) throws Exception {
        String reason = TypeUtils.checkInstantiable(type);
        if (reason == null) {
            return (T) this.allocateInstanceMethod.invoke(null, new Object[]{type, Object.class});
        }
        MultiHelper.throwAssertion("UnsafeAllocator is used for non-instantiable type: ".concat(reason));
        return null;
    }
}
