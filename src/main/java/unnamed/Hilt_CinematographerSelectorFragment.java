/*
 * Attach-time setup for a CinematographerSelectorFragment. A HiltContextWrapper is created on
 * first attach and served as the fragment's context, and one ComponentManager2 is built lazily,
 * with a volatile field and componentLock so concurrent callers get the same one. Only the first
 * of any number of attach calls sets injected and casts the component and the fragment. The layout
 * inflater is cloned around a new wrapper each time.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class Hilt_CinematographerSelectorFragment extends BaseFragment implements Task2 {
    public HiltContextWrapper contextWrapper;
    public boolean contextAvailable = false;
    public volatile ComponentManager2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Only the first call sets both fields; the wrapper keeps the base context seen then.
     */
    public final void initializeContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new HiltContextWrapper(super.getContext(), this);
            this.contextAvailable = ContextHelper.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override // unnamed.Task2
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
        // Before attach, with the flag false, this returns null; once the flag is true the stored
        // wrapper is returned even if super.getContext() has become null.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        initializeContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory is handed in as the delegate.
        return ViewModelFactories.createFragmentViewModel(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper contextWrapper = this.contextWrapper;
        // Passes on first attach, when there is no wrapper yet, or when the wrapper resolves to
        // this same Activity.
        Preconditions.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The casts check the component and fragment types
        CinematographerSelectorInjector injector = (CinematographerSelectorInjector) generatedComponent();
        CinematographerSelectorFragment fragment = (CinematographerSelectorFragment) this;
        injector.getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        CinematographerSelectorInjector injector = (CinematographerSelectorInjector) generatedComponent();
        // Throws ClassCastException unless the runtime fragment is a
        // CinematographerSelectorFragment.
        CinematographerSelectorFragment fragment = (CinematographerSelectorFragment) this;
        injector.getClass();
    }
}
