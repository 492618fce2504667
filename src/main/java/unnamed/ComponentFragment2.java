/*
 * Abstract fragment base that supplies a dependency component and a wrapped context to its
 * subclass. The component is built lazily, under a lock, from the hosting application's own
 * generated component. The view-model factory and both attach paths go through that component. The
 * context wrapper is made from the base context on first need. Both attach overloads share one
 * flag, so the component check runs only once per instance, and a reattach to a different activity
 * is rejected.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import java.util.Objects;

import androidx.fragment.app.Fragment;

public abstract class ComponentFragment2 extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built from the base context on first need and then reused; layout inflaters get separate
     * wrappers of their own.
     */
    public HiltContextWrapper contextWrapper;
    public boolean contextReady = false;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile ComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Does nothing once the wrapper exists, so calls from getContext and both attach paths keep
     * the first wrapper.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new HiltContextWrapper(super.getContext(), this);
            this.contextReady = ContextHelper.isReady(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock after creation, and the inner
        // check stops two threads that both saw null from each building a manager.
        if (this.component == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.component == null) {
                    // The supplier calls requireActivity, which throws when the fragment has no
                    // activity, and it expects the application to expose a generated component.
                    this.component = new ComponentManager(() -> ((GeneratedComponentManager<?>) requireActivity().getApplication()).generatedComponent());
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no base context and no recorded readiness, this returns null just as an unattached
        // plain fragment would.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The graph builds the view models when it can; otherwise the default factory does.
        Object graph = generatedComponent();
        return graph instanceof ViewModelComponentOwner ? ((ViewModelComponentOwner) graph).viewModelFactory() : super.getDefaultViewModelProviderFactory();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = this.contextWrapper;
        if (hiltContextWrapper != null && ComponentManager.findActivity(hiltContextWrapper) != activity) throw new IllegalStateException("onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        // TrashFragment has no injected fields: the step only checks that the component exists.
        Objects.requireNonNull(generatedComponent());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call clones the inflater around a new wrapper, so views inflated through it see the
        // wrapper as their context.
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
        // Whichever onAttach overload runs first sets the flag, so a later call skips this check.
        Objects.requireNonNull(generatedComponent());
    }
}
