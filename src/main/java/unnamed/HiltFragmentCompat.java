/*
 * Gives a bottom-sheet fragment a wrapped context, a lazily built component and one-time
 * injection. The context wrapper is created from the base context the first time it is needed,
 * then reused. The component manager is built once under componentLock. Injection runs on
 * whichever onAttach overload fires first, guarded by the injected flag. The concrete subclass
 * must be a MediaReferenceSheet, or the cast throws ClassCastException.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltFragmentCompat extends BaseBottomSheetDialogFragment implements GeneratedComponentManager {

    public HiltContextWrapper contextWrapper;
    public boolean hiltInjected = false;
    /**
     * Volatile so that the null test outside componentLock sees a fully published manager.
     */
    public volatile ComponentManager2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = new HiltContextWrapper(super.getContext(), this);
            // hiltInjected is taken from the base context when the wrapper is made. getContext
            // relies on it after the base context is gone.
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
        // With no base context and no recorded Hilt context this returns null. Once hiltInjected
        // is true, the existing wrapper is returned even after the base context goes away.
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
        // Re-attaching is allowed only to the activity the existing wrapper was built for; any
        // other activity fails the check.
        ComposeUtilsKt.checkState(
                contextWrapper == null || ComponentManager2.getActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            FragmentInjector2 component = (FragmentInjector2) generatedComponent();
            component.inject((MediaReferenceSheet) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater's context anew, so inflated views see the wrapper rather
        // than the plain context.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            FragmentInjector2 component = (FragmentInjector2) generatedComponent();
            component.inject((MediaReferenceSheet) this);
        }
    }
}
