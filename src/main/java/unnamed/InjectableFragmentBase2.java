/*
 * Bottom sheet dialog fragment base that builds its dependency component on first use, wraps its
 * context for that component, and injects the concrete UserBannedFragment on attach.
 * generatedComponent creates the ComponentManager2 once using double-checked locking. Both
 * onAttach variants prepare the wrapped context before injecting, and the injected flag limits
 * injection to one time. The layout inflater and view-model factory are also routed through the
 * component.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class InjectableFragmentBase2 extends BaseBottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked locking in generatedComponent hands other threads a fully
     * built manager.
     */
    public volatile ComponentManager2 componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the injection call, so a second onAttach does not inject again.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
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
        // With no host context and fallback off this returns null; otherwise it returns the
        // wrapper, creating it if needed.
        if (super.getContext() == null && !this.fallbackEnabled) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new HiltContextWrapper(super.getContext(), this);
            // Read only once, together with the first wrapper creation.
            this.fallbackEnabled = ContextHelper.isFallbackEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The cast means any subclass that is not a UserBannedFragment throws ClassCastException
        // here.
        if (!this.injected) {
            this.injected = true;
            ((ValueConsumer2) generatedComponent()).injectUserBannedFragment((UserBannedFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper context = this.componentContext;
        // Rejects a second attach to an activity other than the one the existing wrapper was made
        // for.
        ComposeUtilsKt.checkState(context == null || ComponentManager2.getActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((ValueConsumer2) generatedComponent()).injectUserBannedFragment((UserBannedFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone makes views inflated through it see the component-aware wrapper instead of the
        // plain inflater context.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public boolean fallbackEnabled = false;

    public HiltContextWrapper componentContext;
}
