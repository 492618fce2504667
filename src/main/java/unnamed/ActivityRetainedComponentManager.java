/*
 * Lazily builds and caches an object taken from a ViewModel kept in the owner's ViewModelStore.
 * generatedComponent uses double-checked locking on d, with c as the cached result. On first use
 * it builds a provider from the owner's store, an a7 factory and the owner's default extras. It
 * then fetches ActivityRetainedComponentViewModel under the default key built from its canonical
 * name and keeps that ViewModel's field a. When the ViewModel is cleared, onCleared gets a
 * lifecycle entry point from that same object and calls a() on the result.
 */
package unnamed;

public final class ActivityRetainedComponentManager implements b85 {
    /**
     * Volatile so that the unlocked first null check in generatedComponent sees a value fully
     * written by another thread.
     */
    public volatile z6 c;
    public final mz b;
    public final mz a;
    /**
     * Lock object that guards the one-time creation of c.
     */
    public final Object d = new Object();

    public interface ActivityRetainedLifecycleEntryPoint {
        c7 b();
    }

    public interface ActivityRetainedComponentBuilderEntryPoint {
        h7 h();
    }

    public static final class ActivityRetainedComponentViewModel extends nad {
        public final p13 a;
        public final n9a b;

        public b(p13 a, n9a b) {
            this.a = a;
            this.b = b;
        }

        @Override
        public final void onCleared() {
            // After the base clearing, the lifecycle object is found through the entry point on a,
            // the same object the manager caches in c.
            super.onCleared();
            ((b3a) ((ActivityRetainedLifecycleEntryPoint) o72.h(ActivityRetainedLifecycleEntryPoint.class, this.a)).b()).a();
        }
    }

    public ActivityRetainedComponentManager(mz context) {
        this.a = context;
        this.b = context;
    }

    @Override
    public final Object generatedComponent() {
        if (this.c == null) {
            synchronized (this.d) {
                // Second check is needed because another thread may have set c while this one
                // waited for the lock.
                if (this.c == null) {
                    tad owner = this.a;
                    mz context = this.b;
                    a7 factory = new a7(context);
                    sad store = owner.getViewModelStore();
                    wr2 defaultExtras = androidx.lifecycle.b0.a(owner);
                    store.getClass();
                    defaultExtras.getClass();
                    rad provider = new rad(store, factory, defaultExtras);
                    rq1 modelClass = wo9.a(ActivityRetainedComponentViewModel.class);
                    // The lookup key is built from the canonical name, so a class without one is
                    // rejected before the provider is called.
                    String canonicalName = modelClass.e();
                    if (canonicalName == null) {
                        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                    }
                    ActivityRetainedComponentViewModel viewModel = (ActivityRetainedComponentViewModel) provider.a(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
                    // The result is cached in c, so the provider is consulted at most once per ActivityRetainedComponentManager.
                    this.c = viewModel.a;
                }
            }
        }
        return this.c;
    }
}
