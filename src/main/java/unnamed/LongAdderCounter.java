/*
 * Provides a Counter backed by java.util.concurrent.atomic.LongAdder, reached only through
 * reflection. The static block looks up the class, its add(long) and sum() methods and a public
 * no-argument constructor. If any lookup fails, it records a single RuntimeException instead.
 * Constructing a counter rethrows that stored exception, or else creates a new adder. Each
 * increment calls add with 1.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class LongAdderCounter implements Counter {
    public static Constructor<?> adderConstructor;
    public static Method addMethod;
    public static RuntimeException initError;
    public static final Logger LOGGER = Logger.getLogger(LongAdderCounter.class.getName());
    /**
     * One shared argument array holding a boxed 1L, reused by every increment call.
     */
    public static final Object[] ONE_ARGS = {1L};

    static {
        Constructor<?> constructor;
        Throwable error = null;
        Method foundAddMethod = null;
        try {
            Class<?> adderClass = Class.forName("java.util.concurrent.atomic.LongAdder");
            foundAddMethod = adderClass.getMethod("add", Long.TYPE);
            // The result is discarded: this only confirms that sum() exists. A missing method
            // throws here and lands in the catch below.
            adderClass.getMethod("sum", new Class[0]);
            Constructor<?>[] constructors = adderClass.getConstructors();
            int length = constructors.length;
            int i = 0;
            // Takes the first public constructor with no parameters. If none exists, constructor
            // is left null.
            while (true) {
                if (i < length) {
                    Constructor<?> candidate = constructors[i];
                    if (candidate.getParameterTypes().length == 0) {
                        constructor = candidate;
                        break;
                    }
                    i++;
                } else {
                    constructor = null;
                    break;
                }
            }
        } catch (Throwable e) {
            Logger logger = LOGGER;
            logger.log(Level.FINE, "LongAdder can not be found via reflection, this is normal for JDK7 and below", e);
            constructor = null;
            error = e;
        }
        // When only the constructor is missing, error is null, so the stored exception has no
        // cause.
        if (error != null || constructor == null) {
            adderConstructor = null;
            addMethod = null;
            initError = new RuntimeException(error);
        } else {
            adderConstructor = constructor;
            addMethod = foundAddMethod;
            initError = null;
        }
    }

    public LongAdderCounter() {
        RuntimeException error = initError;
        if (error == null) {
            try {
                this.adder = adderConstructor.newInstance(new Object[0]);
                return;
            } catch (InstantiationException e) {
                CompatCallbacks.throwRuntimeWithCause(e);
                throw null;
            } catch (IllegalAccessException e) {
                CompatCallbacks.throwRuntimeWithCause(e);
                throw null;
            } catch (InvocationTargetException e) {
                CompatCallbacks.throwRuntimeWithCause(e);
                throw null;
            }
        }
        // Each construction attempt after a failed lookup rethrows this same exception object.
        throw error;
    }

    public final Object adder;

    @Override
    public final void increment() {
        try {
            // Adds 1 through the shared argument array. Reflective exceptions are passed to
            // CompatCallbacks.throwRuntimeWithCause.
            addMethod.invoke(this.adder, ONE_ARGS);
        } catch (IllegalAccessException e) {
            CompatCallbacks.throwRuntimeWithCause(e);
        } catch (InvocationTargetException e) {
            CompatCallbacks.throwRuntimeWithCause(e);
        }
    }
}
