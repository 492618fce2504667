package unnamed;

/**
 * Provider whose target is attached after construction, so that bindings that read each other can
 * be created first.
 */
public final class DelegateProvider<T> implements Provider2<T> {
    private Provider2<T> delegate;

    public static <T> void setDelegate(Provider2<T> delegateProvider, Provider2<T> delegate) {
        DelegateProvider<T> target = (DelegateProvider<T>) delegateProvider;
        if (target.delegate != null) {
            throw new IllegalStateException();
        }
        target.delegate = delegate;
    }

    @Override
    public T get() {
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.get();
    }
}
