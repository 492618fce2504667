/*
 * Calls a method's implementation in a given class without virtual dispatch, for example to run an
 * interface default method on a proxy receiver, by building a Lookup through a private constructor
 * that is cached after the first use.
 */
package unnamed;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public final class SpecialMethodInvoker {
    public static Constructor<MethodHandles.Lookup> lookupConstructor;

    // Invokes the method non-virtually on the receiver through a Lookup built with the private (Class, int) constructor.
    public static Object invokeDefault(Class clazz, Object obj, Method method, Object[] arguments) throws Throwable {
        Constructor<MethodHandles.Lookup> constructor = SpecialMethodInvoker.lookupConstructor;
        // The constructor is looked up once and cached in the static field; concurrent first calls
        // may each look it up, and the last write is kept.
        if (constructor == null) {
            Class[] parameterTypes = {Class.class, int.class};
            constructor = MethodHandles.Lookup.class.getDeclaredConstructor(parameterTypes);
            constructor.setAccessible(true);
            SpecialMethodInvoker.lookupConstructor = constructor;
        }
        // unreflectSpecial gives a handle bound to clazz's implementation, bindTo fixes obj as the
        // receiver, and invokeWithArguments spreads the array as the call's arguments.
        return constructor.newInstance(clazz, -1).unreflectSpecial(method, clazz).bindTo(obj).invokeWithArguments(arguments);
    }
}
