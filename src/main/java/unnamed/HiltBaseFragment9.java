/*
 * Base for BaseFragment subclasses that injects them through an AppComponent, passed in as an
 * EventHost. The first attach wraps the base context in a HiltContextWrapper, and the component
 * manager is created lazily. The injected flag makes injection happen only once. getContext and
 * onGetLayoutInflater expose wrapper contexts, and the view model factory is rebuilt from the
 * superclass default.
 */
package unnamed;

import com.google.common.base.Preconditions;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltBaseFragment9 extends BaseFragment implements GeneratedComponentManager {
    /**
     * Lazily created wrapper that getContext returns in place of the base context.
     */
    public HiltContextWrapper componentContext;
    public volatile ComponentManager2 componentManager;
    public final Object componentLock = new Object();
    public boolean disableGetContextFix = false;
    public boolean injected = false;

    /**
     * Idempotent. The wrapper and the fix flag are set only while componentContext is still null.
     */
    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new HiltContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ContextHelper.isFixDisabled(super.getContext());
        }
    }

    @Override // unnamed.ComponentHolder
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field ensures a half-built manager is never seen by
        // other threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager2(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null while unattached, unless the flag read from the base context says to return
        // the wrapper anyway.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = this.componentContext;
        // Reattaching to a different activity fails with IllegalStateException. On the first
        // attach the wrapper is still null, so the check passes.
        Preconditions.checkState(hiltContextWrapper == null || ComponentManager.unwrapActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // Guards against injecting twice when both onAttach overloads run for the same attach.
        if (!this.injected) {
            this.injected = true;
            ((AppComponent) generatedComponent()).inject((EventHost) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflation uses a wrapper around the inflater, so views see the component's context.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((AppComponent) generatedComponent()).inject((EventHost) this);
        }
    }
}
