/*
 * Base bottom-sheet dialog fragment that sets up Hilt injection. It wraps its context in a
 * HiltContextWrapper, builds a ComponentManager2 lazily, and injects itself once when first
 * attached. getContext and the layout inflater both hand out wrapped contexts, so anything looked
 * up through the fragment sees the component. The default ViewModel factory is also routed through
 * ViewModelFactoryProvider.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class InjectableFragment14 extends BaseBottomSheetDialogFragment implements GeneratedComponentManager {
    public HiltContextWrapper componentManager;
    public boolean disableGetContext;
    public volatile ComponentManager2 componentHolder;
    public final Object lock;
    public boolean injected;

    public InjectableFragment14() {

        disableGetContext = false;
        lock = new Object();
        injected = false;
    }

    /**
     * The wrapper is created once, on first need; disableGetContext stores what
     * ContextHelper.hasHiltContext reports for the base context, and getContext reads it while the
     * fragment is detached.
     */
    public final void ensureContextWrapper() {
        if (componentManager == null) {
            componentManager = new HiltContextWrapper(super.getContext(), this);
            disableGetContext = ContextHelper.hasHiltContext(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper contextWrapper = componentManager;
        // Since the wrapper is never rebuilt, an existing wrapper must belong to this same
        // activity; reattaching to a different one fails the check.
        ComposeUtilsKt.checkState(contextWrapper == null || ComponentManager2.getActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The injected flag keeps injection to a single run. Fragment's onAttach(Context) calls
        // onAttach(Activity) when it has a host activity, so both overloads can run for the same
        // attach.
        if (!injected) {
            injected = true;
            ((FragmentComponentBuilder) generatedComponent()).injectFragment((FragmentInjection) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the base inflater in a new HiltContextWrapper, so inflated views get a
        // context tied to this fragment.
        return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field means concurrent first callers build only
        // one ComponentManager2.
        if (componentHolder == null) {
            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = new ComponentManager2(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // While detached, this returns null unless disableGetContext is set; otherwise it returns
        // the wrapper, creating it if needed.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureContextWrapper();
        return componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Shares the injected flag with the Activity overload, so whichever runs first does the
        // injection.
        if (!injected) {
            injected = true;
            ((FragmentComponentBuilder) generatedComponent()).injectFragment((FragmentInjection) this);
        }
    }
}
