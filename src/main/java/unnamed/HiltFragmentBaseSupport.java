/*
 * Fragment base that hands out a HiltContextWrapper around the host context and lazily builds one
 * ComponentManager2 for the generated component. Both onAttach overloads make sure the wrapper
 * exists and run the injection step once, guarded by injected. The Activity overload also checks
 * that a repeated attach uses the same activity. getContext, the layout inflater and the view
 * model factory all go through these wrappers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltFragmentBaseSupport extends Fragment implements GeneratedComponentManager {
    public HiltContextWrapper contextWrapper;
    public volatile ComponentManager2 componentManager;
    public boolean contextCreated = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper whl = contextWrapper;
        // Fails with the given message when a wrapper from an earlier attach belongs to a
        // different activity.
        ComposeUtilsKt.checkState(whl == null || ComponentManager2.getActivity(whl) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The framework's onAttach(Context) calls onAttach(Activity), so both overrides can run in
        // one attach; this flag keeps the injection step to the first.
        if (!injected) {
            injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            ViewerFragment fragment = (ViewerFragment) this;
            component.getClass();
        }
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new HiltContextWrapper(context, this);
            // This result is what lets getContext keep returning the wrapper even when
            // super.getContext() is null.
            contextCreated = ContextHelper.isHiltContext(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Double-checked locking: the volatile field lets other threads see a fully built
            // manager, and the lock stops two managers from being created.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager2(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null is returned only when there is no base context and contextCreated is false.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the cloned inflater in a new HiltContextWrapper, so inflated views
        // receive the wrapped context.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            ViewerFragment fragment = (ViewerFragment) this;
            component.getClass();
        }
    }
}
