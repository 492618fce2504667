/*
 * A base fragment that lazily builds a dependency-injection component and injects the fragment
 * once on attach. getContext and the layout inflater hand out a HiltContextWrapper, which wraps
 * the host context and is tied to this fragment. Both onAttach overloads first ensure the wrapper
 * exists, then inject exactly once through the generated component, guarded by hasInjected. The
 * cast at injection means the concrete subclass must be a ComposeFragment; otherwise a
 * ClassCastException is thrown.
 */
package unnamed;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltFragment4 extends Fragment implements GeneratedComponentManager {
    /**
     * Wraps the host context. It is created once in initComponentManager and reused afterwards.
     */
    public HiltContextWrapper componentManager;
    /**
     * Volatile so that the double-checked locking in generatedComponent never sees a partly built
     * instance.
     */
    public volatile ComponentManager2 generatedComponentManager;
    /**
     * Holds the result of ContextHelper.isGetContextFixEnabled. When it is true, getContext still
     * returns the wrapper after the host context is gone.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * Ensures injection runs once, even though either onAttach overload, or both, may be called.
     */
    public boolean hasInjected = false;

    public final void initComponentManager() {
        // This check makes the method idempotent: later calls keep the first wrapper and flag.
        if (this.componentManager == null) {
            this.componentManager = new HiltContextWrapper(super.getContext(), this);
            this.injected = ContextHelper.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only when no host context exists and the fix flag is off. In every other
        // case the wrapper is created if needed and returned.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFragmentViewModel(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = this.componentManager;
        // Rejects attaching to a different activity. Once the wrapper exists, its base context
        // must be this same activity; otherwise checkState throws IllegalStateException with this
        // message.
        Preconditions.checkState(hiltContextWrapper == null || ComponentManager.findBaseContext(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (this.hasInjected) {
            return;
        }
        this.hasInjected = true;
        ((ComposeFragmentInjector) generatedComponent()).injectComposeFragment((ComposeFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call clones the inflater into a fresh wrapper, so views inflated with it see the
        // fragment-scoped context.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (this.hasInjected) {
            return;
        }
        this.hasInjected = true;
        ((ComposeFragmentInjector) generatedComponent()).injectComposeFragment((ComposeFragment) this);
    }

    @Override // unnamed.ComponentHolder
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read skips the lock after the first creation, and
        // the second check inside the lock stops two threads from each creating a manager.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new ComponentManager2(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }
}
