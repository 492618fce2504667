/*
 * Serves as the base for the icon search results fragment and gives it a component-aware context
 * and component-based injection. The context is wrapped lazily, the component manager is created
 * once under componentLock, and the ViewModel factory and layout inflater both go through the
 * component or wrapper. The first onAttach call, through either overload, injects this fragment as
 * an IconSearchResultsFragment; the injected flag blocks any further injection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_IconSearchResultsFragment extends FragmentBase implements GeneratedComponentManager {
    /**
     * Kept across calls; it is reused by getContext and checked in onAttach(Activity) against the
     * activity being attached.
     */
    public HiltContextWrapper contextWrapper;
    /**
     * Declared volatile so that a thread which skips the lock in generatedComponent still sees a
     * fully built manager.
     */
    public volatile ComponentManager2 componentManager;
    public boolean disableGetContextFix = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new HiltContextWrapper(super.getContext(), this);
            // Stored alongside the wrapper, and decides whether getContext may return the wrapper
            // when the fragment has no base context.
            this.disableGetContextFix = ContextHelper.shouldDisableGetContextFix(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking on every call, and the second, taken under the lock,
        // makes sure only one manager is ever built.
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
        // A detached fragment returns null unless the flag is set; otherwise the wrapper is
        // initialised if needed and returned.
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
        // Attaching the fragment to a different activity than the one its context was wrapped for
        // fails this check, so a retained instance cannot keep a component tied to the wrong
        // activity.
        ComposeUtilsKt.checkState(contextWrapper == null || ComponentManager2.unwrapActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            // The flag is set before inject runs, so a second attach does not inject again, even
            // if the first inject threw.
            this.injected = true;
            ((IconSearchResultsFragmentInjector) generatedComponent()).inject((IconSearchResultsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a new wrapper around the inflater's context instead of the plain one.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((IconSearchResultsFragmentInjector) generatedComponent()).inject((IconSearchResultsFragment) this);
        }
    }
}
