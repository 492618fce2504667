/*
 * Fragment base that sets up dependency injection lazily and only once. On attach it wraps the
 * host context and injects this fragment, cast to DesignerFragment, through the generated
 * component. The component manager is created on first demand under a lock. getContext and layout
 * inflation hand out the wrapper instead of the raw host context.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

public abstract class HiltFragmentWithComponent extends Fragment implements GeneratedComponentManager {
    public HiltContextWrapper componentManager;
    public volatile ComponentManager2 generatedComponentManager;
    /**
     * Read once, when the wrapper is first created; when it is set, getContext returns the wrapper
     * even after the fragment loses its host context.
     */
    public boolean disableContextFix;
    public final Object componentLock;
    public boolean injected;

    public HiltFragmentWithComponent() {
        this.componentLock = new Object();
        this.injected = false;
        this.disableContextFix = false;
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            componentManager = new HiltContextWrapper(super.getContext(), this);
            // Created only on the first call, so later attaches keep the first wrapper and the
            // flag value read with it.
            disableContextFix = ContextHelper.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets callers see a built manager without
        // taking the lock, and at most one manager is created.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new ComponentManager2(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context this returns null, the same as the base class, unless the fix is
        // disabled.
        if (super.getContext() == null && !disableContextFix) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Throws if the fragment is attached again to a different activity, because the wrapper
        // built for the first activity is kept.
        ComposeUtilsKt.checkState(
                componentManager == null || ComponentManager2.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentManager();
        // Both onAttach overloads share this flag, so injection runs once even when both are
        // called.
        if (!injected) {
            injected = true;
            ((ResultCallback3) generatedComponent()).onResult((DesignerFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a wrapper context that is tied to this
        // fragment.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initComponentManager();
        if (!injected) {
            injected = true;
            ((ResultCallback3) generatedComponent()).onResult((DesignerFragment) this);
        }
    }
}
