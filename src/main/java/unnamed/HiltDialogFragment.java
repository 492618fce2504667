/*
 * Serves as the base for a bottom-sheet dialog fragment that takes its dependencies from a
 * generated component. The framework context is wrapped once in a HiltContextWrapper, and
 * getContext, the layout inflater and the ViewModel factory all go through that wrapper or through
 * the component. The ComponentManager2 is built lazily under a lock. On the first onAttach through
 * either overload, the component is fetched and checked for null, and the injected flag keeps this
 * from repeating. The cast in that step requires the concrete subclass to be a
 * DurationPickerFragment.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltDialogFragment extends BaseBottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Built on first use and then kept; onAttach compares the activity it wraps with a newly
     * attached one.
     */
    public HiltContextWrapper contextWrapper;
    /**
     * Declared volatile so that the double-checked creation in generatedComponent makes a fully
     * built manager visible to other threads.
     */
    public volatile ComponentManager2 componentManager;
    public boolean disableGetContextFix = false;
    public final Object componentLock = new Object();
    /**
     * Set before the component is fetched, so a second onAttach call does not repeat the step.
     */
    public boolean injected = false;

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new HiltContextWrapper(super.getContext(), this);
            // Read once together with the wrapper, and used later by getContext to decide what to
            // return when there is no base context.
            this.disableGetContextFix = ContextHelper.shouldDisableGetContextFix(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the check inside the lock stops two threads from both creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager2(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag off, this returns null, as a detached fragment would;
        // in every other case the wrapper is created if needed and returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper contextWrapper = this.contextWrapper;
        // Fails if the fragment is attached again to a different activity than the one its wrapper
        // holds, because the wrapper and component would still refer to the old one.
        ComposeUtilsKt.checkState(contextWrapper == null || ComponentManager2.unwrapActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The component is created and checked for null here; casting this to
            // DurationPickerFragment throws ClassCastException for any other subclass.
            DurationPickerFragmentInjector injector = (DurationPickerFragmentInjector) generatedComponent();
            DurationPickerFragment fragment = (DurationPickerFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a fresh wrapper so that views inflated through it get the
        // wrapped context instead of the plain one.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            DurationPickerFragmentInjector injector = (DurationPickerFragmentInjector) generatedComponent();
            DurationPickerFragment fragment = (DurationPickerFragment) this;
            injector.getClass();
        }
    }
}
