/*
 * Gives a fragment a lazily built dependency-injection component taken from the application's
 * component. It wraps the host context, so views inflated by the fragment see that wrapper. A
 * view-model factory comes from the component when it offers one. Both onAttach overloads set up
 * the context wrapper and build the component at most once. Reattaching to a different activity is
 * rejected.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class InjectedFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    public HiltContextWrapper contextWrapper;
    /**
     * Volatile with double-checked locking under componentLock. At most one ComponentManager is
     * created even if threads race.
     */
    public volatile ComponentManager componentManager;
    public boolean usesWrapperContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initContextWrapper() {
        // Built once per fragment. The ready flag is sampled from the base context only at that
        // moment.
        if (this.contextWrapper == null) {
            this.contextWrapper = new HiltContextWrapper(super.getContext(), this);
            this.usesWrapperContext = ContextHelper.isReady(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(() -> ((GeneratedComponentManager<?>) requireActivity().getApplication()).generatedComponent());
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null while detached, unless the wrapper context was already in use.
        if (super.getContext() == null && !this.usesWrapperContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        Object graph = generatedComponent();
        // Falls back to the base factory when the component exposes no view-model factory.
        return graph instanceof ViewModelComponentOwner ? ((ViewModelComponentOwner) graph).viewModelFactory() : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment kept across an activity recreation would carry a wrapper bound to the old
        // activity. Attaching it to a new activity throws here.
        if (this.contextWrapper != null && ComponentManager.findActivity(this.contextWrapper) != activity) throw new IllegalStateException("onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Forces the component to be built on first attach. Later attaches skip it.
            java.util.Objects.requireNonNull(generatedComponent());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater uses a wrapper context, so inflated views resolve against the
        // fragment.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            java.util.Objects.requireNonNull(generatedComponent());
        }
    }
}
