package unnamed;

/**
 * Keeps the first value of the wrapped provider without locking: two threads may both build it,
 * and either result is then kept.
 */
public final class CachedProvider<T> implements Provider2<T> {
    private static final Object UNINITIALIZED = new Object();

    private volatile Provider2<T> provider;
    private volatile Object instance = UNINITIALIZED;

    private CachedProvider(Provider2<T> provider) {
        this.provider = provider;
    }

    public static <T> Provider2<T> of(Provider2<T> provider) {
        if (provider instanceof CachedProvider) {
            return provider;
        }
        return new CachedProvider<>(provider);
    }

    @Override
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            Provider2<T> source = provider;
            if (source == null) {
                result = instance;
            } else {
                result = source.get();
                instance = result;
                provider = null;
            }
        }
        return (T) result;
    }
}
