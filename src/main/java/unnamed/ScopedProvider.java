/*
 * Wraps a provider so that, once a value is stored, every later get returns that cached value; it
 * serves as both Provider2 and dagger.Lazy. get reads the volatile instance without locking. It
 * synchronizes only while the instance still holds the UNINITIALIZED sentinel, and checks again
 * inside the lock.
 */
package unnamed;

public final class ScopedProvider<T> implements Provider2<T>, dagger.Lazy<T> {

    /**
     * A sentinel is used instead of null, so a provider that returns null is cached like any other
     * value.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider2<T> provider;
    public volatile Object instance = UNINITIALIZED;

    public ScopedProvider(Provider2<T> provider) {
        this.provider = provider;
    }

    public static <T> Provider2<T> of(Provider2<T> provider) {
        provider.getClass();
        // An existing ScopedProvider is returned unchanged, so it is never wrapped twice. A null
        // provider fails here through getClass.
        return provider instanceof ScopedProvider ? provider : new ScopedProvider<>(provider);
    }

    @Override
    public final T get() {
        Object result = this.instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    result = this.provider.get();

                    // Read again because the provider may call get on this object from the same
                    // thread. The lock is reentrant, so that inner call can already have stored a
                    // value.
                    final Object currentInstance = this.instance;

                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning "
                                        + "different results: "
                                        + currentInstance
                                        + " & "
                                        + result
                                        + ". This is likely due to a circular dependency.");
                    }

                    this.instance = result;

                    // The value is cached, so the provider is not needed anymore.
                    this.provider = null;
                }
            }
        }

        return (T) result;
    }
}
