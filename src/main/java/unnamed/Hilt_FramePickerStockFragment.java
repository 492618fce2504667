/*
 * Supplies the same wrapped context, lazy component and one-time injection to a plain Fragment.
 * The wrapper is built from the base context on first need and then reused. The component manager
 * is created once under componentLock. The first onAttach overload to run injects through
 * ComponentInjector.inject(this), and the injected flag keeps the other overload from injecting a
 * second time.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

public abstract class Hilt_FramePickerStockFragment extends Fragment implements GeneratedComponentManager {

    public HiltContextWrapper contextWrapper;
    public boolean hiltInjected = false;
    /**
     * Volatile so the unlocked null check in generatedComponent sees the manager only after it is
     * fully constructed.
     */
    public volatile ComponentManager2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = new HiltContextWrapper(super.getContext(), this);
            // Recorded alongside the wrapper and checked later by getContext once the base context
            // may be null.
            hiltInjected = ContextHelper.isHiltContext(super.getContext());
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

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and none was recorded as a Hilt context.
        // Otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && !hiltInjected) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper contextWrapper = this.contextWrapper;
        // A second attach must target the same activity that the current wrapper came from, or the
        // check fails.
        ComposeUtilsKt.checkState(
                contextWrapper == null || ComponentManager2.getActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            ComponentInjector appComponent = (ComponentInjector) generatedComponent();
            appComponent.inject(this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper around the inflater is made on every call, so layouts inflate against
        // the wrapped context.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            ComponentInjector appComponent = (ComponentInjector) generatedComponent();
            appComponent.inject(this);
        }
    }
}
