/*
 * Base fragment that wires Hilt into VideoGeneratedFragment. It creates the component lazily and
 * injects the concrete fragment once, on the first attach. The host context is wrapped in a
 * HiltContextWrapper that is kept for the fragment's lifetime and returned from getContext.
 * Inflaters are cloned into a new wrapper so views resolve through it as well. componentManager is
 * volatile and is checked again inside componentLock, so concurrent callers share a single
 * manager.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class Hilt_VideoGeneratedFragment extends BaseFragment implements Task2 {
    public boolean contextReady = false;
    public HiltContextWrapper contextWrapper;
    public boolean injected = false;
    public volatile ComponentManager2 componentManager;
    public final Object componentLock = new Object();

    /**
     * Creates the wrapper only on the first call. It also records whether the context fix is
     * enabled, which decides what getContext returns after detach.
     */
    public final void initializeContext() {
        if(contextWrapper == null) {
            this.contextWrapper = new HiltContextWrapper(super.getContext(), this);
            this.contextReady = ContextHelper.isContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if(this.componentManager == null) {
            synchronized(this.componentLock) {
                if(this.componentManager == null) {
                    this.componentManager = new ComponentManager2(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context and the fix disabled, getContext returns null. In every other case
        // it returns the single wrapper.
        if(super.getContext() == null && !this.contextReady) {
            return null;
        } else {
            this.initializeContext();
            return this.contextWrapper;
        }
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeContext();
        // Both onAttach overloads may run, and this flag keeps injection to one time.
        if(!this.injected) {
            this.injected = true;
            ((SupportFragment2Injector)this.generatedComponent()).injectSupportFragment2((VideoGeneratedFragment) this);
        }

    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if an existing wrapper belongs to another activity, since the wrapper is never
        // replaced after it is created.
        Preconditions.checkState(this.contextWrapper == null || ComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeContext();
        if(!this.injected) {
            this.injected = true;
            ((SupportFragment2Injector)this.generatedComponent()).injectSupportFragment2((VideoGeneratedFragment) this);
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }
}
