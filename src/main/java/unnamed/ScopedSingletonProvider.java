/*
 * Caches the first value a delegate provider returns and hands out that same value on every later
 * get, across threads. of() returns an existing ScopedSingletonProvider as is rather than wrapping
 * it twice. get() drops its delegate reference once the value is stored.
 */
package unnamed;

import javax.inject.Provider;

public final class ScopedSingletonProvider implements Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider provider;
    public volatile Object instance;

    public static ScopedSingletonProvider of(Provider delegate) {
        if (delegate instanceof ScopedSingletonProvider) {
            return (ScopedSingletonProvider) delegate;
        }
        ScopedSingletonProvider result = new ScopedSingletonProvider();
        result.instance = UNINITIALIZED;
        result.provider = delegate;
        return result;
    }

    @Override
    public final Object get() {
        Object result = instance;
        // The fast path reads the volatile field without locking; the check is repeated inside the
        // lock because another thread may have filled it in the meantime.
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    Object currentInstance = instance;
                    // If the delegate's get re-entered this get and stored a value, a different
                    // second result is rejected as a dependency cycle; an identical one is kept.
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning "
                                + "different results: " + currentInstance + " & " + result + ". "
                                + "This is likely due to a circular dependency.");
                    }
                    instance = result;
                    provider = null;
                }
            }
        }
        return result;
    }
}
