/*
 * A fragment base that wraps its context in a HiltContextWrapper and injects itself once from a
 * lazily built component. Attaching creates the wrapper and, on the first attach only, casts the
 * component and calls injectFragment. getContext and the layout inflater both hand out the
 * wrapper. The component manager is created with double-checked locking, so concurrent callers
 * share one instance.
 */
package unnamed;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltActivityBase2 extends BaseFragment2 implements Task2 {
    public HiltContextWrapper hiltContext;
    /**
     * Set from ContextHelper when the wrapper is first built; while true, getContext keeps
     * returning the wrapper even after the base context is gone.
     */
    public boolean hasBaseContext = false;
    /**
     * volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile ComponentManager2 componentManager;
    public final Object componentLock = new Object();
    /**
     * Stops a second injection when both onAttach overloads run for the same attach.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null only while detached and with the context fix off; otherwise the wrapper is
        // built on demand.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }

        initContextWrapper();

        return hiltContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFragmentViewModel(this,
                super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // The wrapper is built once, so later calls keep the base context captured the first time.
        if (hiltContext == null) {
            Context base = super.getContext();
            hiltContext = new HiltContextWrapper(base, this);
            hasBaseContext = ContextHelper.isContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a wrapper of itself, so views it inflates see the
        // Hilt-aware context.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentComponent) generatedComponent()).injectFragment(this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper base = hiltContext;
        // Rejects reattaching to a different activity: if a wrapper already exists, it must
        // resolve to this same activity.
        Preconditions.checkState(
                base == null || ComponentManager.findActivity(base) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentComponent) generatedComponent()).injectFragment(this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager2(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
