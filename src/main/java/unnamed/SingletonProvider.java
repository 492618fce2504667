/*
 * Wraps a provider so that its first result is cached and returned by every later get. Wrapping a
 * SingletonProvider returns that same object, so a provider is never wrapped twice. Creation is
 * double-checked: one volatile read outside the lock, then another inside it.
 */
package unnamed;

public final class SingletonProvider implements Provider3 {
    /**
     * Sentinel for "not yet created"; because it is a distinct object, a null result can still be
     * cached.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider3 provider;
    public volatile Object instance;

    public static SingletonProvider of(Provider3 provider) {
        if(provider instanceof SingletonProvider) {
            return (SingletonProvider)provider;
        }

        SingletonProvider singleton = new SingletonProvider();
        singleton.instance = SingletonProvider.UNINITIALIZED;
        singleton.provider = provider;
        return singleton;
    }

    @Override
    public final Object get() {
        Object current = this.instance;
        Object uninitialized = SingletonProvider.UNINITIALIZED;
        if(current == uninitialized) {
            Object created;
            // double-checked creation; the provider is dropped once the value is cached
            synchronized(this) {
                created = this.instance;
                if(created == uninitialized) {
                    created = this.provider.get();
                    // Reading again after get catches a recursive call on this thread that already
                    // stored a value. A different value means a cycle, and it throws.
                    Object stored = this.instance;
                    if(stored != uninitialized && stored != created) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + stored + " & " + created + ". This is likely due to a circular dependency.");
                    }

                    this.instance = created;
                    this.provider = null;
                }
            }

            return created;
        }

        return current;
    }
}
