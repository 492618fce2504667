package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/**
 * Hilt-style base fragment that injects AiToolsFragment2 once. The cast in onAttach requires this
 * to be that subclass.
 */
public abstract class HiltBaseActivityFragment extends Fragment implements ComponentProvider {

    public HiltContextWrapper componentManager;

    public boolean disableContextFix = false;

    /**
     * volatile keeps the unlocked null check from seeing a half-built component.
     */
    public volatile ComponentManager2 component;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new HiltContextWrapper(super.getContext(), this);
            disableContextFix = ContextHelper.isFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The lock is entered only while no component exists, and the second check stops a
        // duplicate from being built.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new ComponentManager2(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While detached, this returns null unless the fix is disabled. The cached wrapper is
        // created lazily.
        if (super.getContext() == null && !disableContextFix) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        final androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        return ViewModelFactoryProvider.createViewModelFactory(this, defaultViewModelProviderFactory);
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        // The check fails if this fragment is attached to another activity after the wrapper was
        // bound.
        StateChecks.checkState(componentManager == null || ComponentManager2.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // injected keeps member injection to one run across both onAttach overloads.
        if (!injected) {
            injected = true;
            ((ResultListener6)generatedComponent()).onEvent((AiToolsFragment2)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater gives every inflated view the wrapper context.
        return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((ResultListener6)generatedComponent()).onEvent((AiToolsFragment2)this);
        }
    }
}
