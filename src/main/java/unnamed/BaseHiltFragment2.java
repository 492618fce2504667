/*
 * Gives a Fragment a lazily built component that injects the fragment once, plus a context wrapper
 * that hands out that component. The first onAttach, of either overload, builds the wrapper
 * through initComponentContext and then runs injection, which creates the component holder on
 * demand. getContext and onGetLayoutInflater return wrapped contexts. The view-model factory is
 * routed through ViewModelFactories. The holder uses double-checked locking on componentLock, and
 * the injected flag keeps injection from running twice when both onAttach overloads fire.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

public abstract class BaseHiltFragment2 extends Fragment implements Task2 {

    /**
     * Built once by initComponentContext from the base context and this fragment, then reused by
     * getContext.
     */
    public HiltContextWrapper componentContext;
    /**
     * volatile so that the double-checked lock in generatedComponent shows a fully built holder to
     * other threads.
     */
    public volatile ComponentManager2 componentHolder;
    /**
     * Set from ContextHelper.isContextFixDisabled; when true, getContext returns the wrapper even
     * after the base context has gone null.
     */
    public boolean contextReady;
    public final Object componentLock;
    /**
     * Guards injection, since Activity and Context versions of onAttach can both run for one
     * attach.
     */
    public boolean injected;

    public BaseHiltFragment2() {
        super();
        this.contextReady = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new HiltContextWrapper(super.getContext(), this);
            this.contextReady = ContextHelper.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new ComponentManager2(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach the base context is null, so callers get null unless contextReady was set
        // by an earlier attach.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFragmentViewModel(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = this.componentContext;
        // A second attach is allowed only when the existing wrapper unwraps to the same Activity;
        // anything else fails the check with IllegalStateException.
        Preconditions.checkState(hiltContextWrapper == null || ComponentManager.unwrapActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FragmentInjector) generatedComponent()).inject(this);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call builds a fresh wrapper around the inflater, so views inflated through it see
        // this fragment's component.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FragmentInjector) generatedComponent()).inject(this);
    }
}
