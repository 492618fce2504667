/*
 * Hilt-style injection base for a plain fragment, injected as a ProfileFragment. It lazily wraps
 * the host context in a HiltContextWrapper and keeps one ComponentManager2 built under a lock. The
 * injected flag makes the first onAttach, from either overload, the only one that injects.
 * getContext and onGetLayoutInflater both return objects carrying the wrapper, so lookups through
 * them see the injected context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class InjectableFragmentBase extends BaseFragment implements GeneratedComponentManager {
    public HiltContextWrapper contextWrapper;
    public volatile ComponentManager2 componentManager;
    public boolean disableGetContext = false;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new HiltContextWrapper(super.getContext(), this);
            // When the base context is itself a Hilt context, the wrapper keeps being returned by
            // getContext even once the fragment is detached and the base context is null.
            disableGetContext = ContextHelper.isHiltContext(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field lets readers skip the lock after creation; the second null check
        // inside the lock stops two threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager2(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when detached and the base context was not a Hilt one; otherwise the
        // wrapper is created on demand and returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createViewModelFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        HiltContextWrapper wrapper = contextWrapper;
        // Passes when no wrapper exists yet or the existing one unwraps to the same activity;
        // re-attaching to another activity makes checkState fail.
        boolean noContext = wrapper == null || ComponentManager2.unwrapActivity(wrapper) == activity;
        ComposeUtilsKt.checkState(noContext,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ProfileFragmentComponent) generatedComponent()).inject((ProfileFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater with a fresh wrapper, so views inflated from it resolve
        // their context through it.
        return inflater.cloneInContext(
                new HiltContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ProfileFragmentComponent) generatedComponent()).inject((ProfileFragment) this);
        }
    }
}
