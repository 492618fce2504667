/*
 * Adds dependency injection to a fragment: it builds one component manager per instance on first
 * use, wraps the fragment's context and layout inflater in HiltContextWrapper, and injects the
 * host on the first onAttach. Both onAttach overloads build the context wrapper before injecting,
 * and getContext hands out that wrapper instead of the raw context. The injected flag makes later
 * attaches skip injection, and the Activity overload also checks that a repeat attach uses the
 * same activity.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltBottomSheetBase extends BaseFragment implements Task2 {
    /**
     * Built once by initContextWrapper and reused; getContext returns this instead of the host
     * context.
     */
    public HiltContextWrapper contextWrapper;
    /**
     * volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile ComponentManager2 componentManager;
    /**
     * Set when the wrapper is first built; while true, getContext keeps returning the wrapper even
     * after the host context has become null.
     */
    public boolean contextNeedsFix = false;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so a second onAttach skips injection.
     */
    public boolean injected = false;

    public final void initContextWrapper() {
        // The null check keeps the first wrapper, so contextNeedsFix also reflects only the first
        // context seen.
        if (this.contextWrapper == null) {
            this.contextWrapper = new HiltContextWrapper(super.getContext(), this);
            this.contextNeedsFix = ContextHelper.needsContextFix(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Second check inside the lock stops two threads that both saw null from each
                // building a manager.
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager2(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFragmentViewModel(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no host context and no fix flag there is nothing to wrap, so null is returned.
        if (super.getContext() == null && !this.contextNeedsFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must unwrap to this same activity; otherwise
        // checkState throws IllegalStateException with this message.
        Preconditions.checkState(hiltContextWrapper == null || ComponentManager.unwrap(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injected) {
            return;
        }
        // The flag is set before injecting; the cast to FragmentHost makes a subclass that is not
        // one fail with ClassCastException.
        this.injected = true;
        ((FragmentHostInjector) generatedComponent()).injectFragmentHost((FragmentHost) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater's context in a new HiltContextWrapper; cloneInContext
        // returns a new inflater and leaves the original unchanged.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new HiltContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this one does not check that the context matches an
        // earlier attach.
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FragmentHostInjector) generatedComponent()).injectFragmentHost((FragmentHost) this);
    }
}
