/*
 * Fragment base that wraps its context for a Hilt component and injects itself once on attach. The
 * component manager is created lazily under a lock. The wrapped context is built on the first
 * attach or the first getContext call that needs it. Layout inflaters are cloned onto a wrapper of
 * their own, and the default view model factory is wrapped as well, so views and view models
 * receive the component-aware context and factory.
 */
package unnamed;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltFragmentBase2
extends BaseFragment
implements Task2 {
    public HiltContextWrapper componentContext;
    /**
     * Holds the result of ContextHelper.isGetContextFixEnabled. getContext reads it to decide
     * whether to return null when the fragment has no context.
     */
    public boolean contextReady;
    public final Object componentLock;
    public volatile ComponentManager2 componentManager;
    /**
     * Guards injection so it happens only once, even when both onAttach overloads run for the same
     * attach.
     */
    public boolean injected;

    public HiltFragmentBase2() {
        this.contextReady = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new HiltContextWrapper(super.getContext(), this);
            this.contextReady = ContextHelper.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // manager, and the second check inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            Object object = this.componentLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager2(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no context and the flag is false. Otherwise the
        // wrapper is created if needed and returned.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFragmentViewModel(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = this.componentContext;
        // Throws IllegalStateException when an existing wrapper resolves to a different activity,
        // meaning the fragment was attached again to another activity.
        Preconditions.checkState(hiltContextWrapper == null || ComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((ActionHostInjector)this.generatedComponent()).injectActionHost((ActionHost)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater in a new HiltContextWrapper rather than reusing
        // componentContext.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((ActionHostInjector)this.generatedComponent()).injectActionHost((ActionHost)this);
        }
    }
}
