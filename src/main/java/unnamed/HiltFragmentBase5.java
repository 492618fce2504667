/*
 * A fragment base that wraps its context in a HiltContextWrapper and builds its component lazily,
 * with the same context, inflater and locking flow as the other Hilt fragment bases. On the first
 * attach it casts the component to InjectorComponent and itself to FragmentInjector. A wrong type
 * therefore fails at once with ClassCastException. The injected flag keeps this check to a single
 * run even when both attach overloads fire. The component manager is created under double-checked
 * locking on componentLock.
 */
package unnamed;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltFragmentBase5 extends BaseFragment implements Task2 {
    public HiltContextWrapper hiltContext;
    /**
     * True when ContextHelper enables the context fix; getContext then returns the wrapper even
     * with no base context.
     */
    public boolean hasBaseContext = false;
    /**
     * volatile so the double-checked creation in generatedComponent never exposes a half-built
     * manager.
     */
    public volatile ComponentManager2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null only when detached and the context fix is off.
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
        // Built once; the base context from the first call stays in the wrapper.
        if (hiltContext == null) {
            Context base = super.getContext();
            hiltContext = new HiltContextWrapper(base, this);
            hasBaseContext = ContextHelper.isContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater around a wrapper of itself makes inflated views use the Hilt-aware
        // context.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            // Nothing is injected here; only the component and fragment types are checked.
            InjectorComponent component = (InjectorComponent) generatedComponent();
            FragmentInjector fragment = (FragmentInjector) this;
            // getClass throws NullPointerException if the component is null; the result is
            // discarded.
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper base = hiltContext;
        // If a wrapper already exists it must resolve to the same activity, so reattaching to
        // another activity fails this check.
        Preconditions.checkState(
                base == null || ComponentManager.findActivity(base) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            InjectorComponent component = (InjectorComponent) generatedComponent();
            FragmentInjector fragment = (FragmentInjector) this;
            component.getClass();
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
