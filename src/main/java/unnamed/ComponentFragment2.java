package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/**
 * Hilt base for TrashFragment. It wraps the context, builds the component lazily and runs the
 * injection step at most once.
 */
public abstract class ComponentFragment2 extends Fragment implements c85 {
    public HiltContextWrapper contextWrapper;
    public boolean contextReady = false;
    public volatile ComponentManager2 component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The wrapper is built only once, and contextReady keeps the value read at that moment.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new HiltContextWrapper(super.getContext(), this);
            this.contextReady = ContextHelper.isReady(super.getContext());
        }
    }

    /**
     * Double-checked locking: volatile makes a component built on one thread visible to the
     * others, and the lock stops two from being built.
     */
    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.component == null) {
                    this.component = new ComponentManager2(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only when there is no base context and the captured readiness is false.
        // Otherwise the existing wrapper is returned, even after detach.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final androidx.lifecycle.a0.b getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = this.contextWrapper;
        // If a wrapper already exists, it must resolve to this same activity, so reattaching to
        // another activity fails the check.
        ComposeUtilsKt.checkState(hiltContextWrapper == null || ComponentManager2.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both onAttach overloads can run for one attach, so this flag keeps the step to a single
        // pass.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The component must be a TrashInjector and this must be a TrashFragment, or a
        // ClassCastException is thrown. getClass throws if the injector is null.
        TrashInjector trashInjector = (TrashInjector) generatedComponent();
        TrashFragment trashFragment = (TrashFragment) this;
        trashInjector.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        TrashInjector trashInjector = (TrashInjector) generatedComponent();
        TrashFragment trashFragment = (TrashFragment) this;
        trashInjector.getClass();
    }
}
