/*
 * Wraps a Provider4 so that its value is fetched on the first get, then cached, and the delegate
 * is dropped.
 */
package unnamed;

public final class LazyProvider3<T> implements Provider4<T> {
    /**
     * Sentinel meaning nothing is cached yet, so a null result from the delegate can still be
     * cached.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider4<T> provider;
    public volatile Object value;

    public static <T> Provider4<T> wrap(Provider4<T> provider) {
        LazyProvider3 lazyProvider3;
        // An existing LazyProvider3 or aj3 is returned unchanged instead of being wrapped again.
        if (provider instanceof LazyProvider3) {
            return provider;
        }
        if (provider instanceof aj3) {
            return provider;
        }
        lazyProvider3 = new LazyProvider3<>();
        lazyProvider3.value = UNINITIALIZED;
        lazyProvider3.provider = provider;
        return lazyProvider3;
    }

    @Override
    public final T get() {
        Object current = this.value;
        if (current == UNINITIALIZED) {
            BaseProvider delegate = this.provider;
            if (delegate == null) {
                return (T) this.value;
            }
            current = delegate.get();
            // value is written before provider is cleared, so a reader that finds provider null
            // re-reads value and gets the stored result.
            this.value = current;
            this.provider = null;
        }
        return (T) current;
    }
}
