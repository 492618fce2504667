/*
 * Hilt-style base fragment. A lazily built ComponentManager supplies the component that injects
 * the fragment on its first attach. A HiltContextWrapper around the host context is what
 * getContext and the cloned layout inflater hand out. Every entry point that needs the wrapper
 * calls ensureContextWrapper first, and ViewModelFactories wraps the default view model factory
 * using this fragment.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class InjectedFragmentAlt2 extends Fragment implements Task2 {
    public HiltContextWrapper componentContext;
    public volatile ComponentManager componentManager;
    /**
     * Only written in ensureContextWrapper, from ContextHelper. It decides whether getContext may
     * return the wrapper when the host context is null.
     */
    public boolean hiltReady = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // With no host context and the flag unset, this returns null rather than a wrapper around
        // nothing.
        if (super.getContext() == null && !this.hiltReady) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

    @Override
    public final Object generatedComponent() {
        // Lock-guarded lazy creation. The volatile field lets later calls read the manager without
        // taking componentLock.
        if (this.componentManager == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bl) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bl);
        return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory base = super.getDefaultViewModelProviderFactory();
        return ViewModelFactories.createFragmentViewModel(this, base);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Guards against injecting twice when both onAttach overloads fire for the same attach.
        if (!this.injected) {
            this.injected = true;
            Object component = this.generatedComponent();
            ((ComponentBuilder3)component).inject((FragmentInjectTarget)this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // A null wrapper means this is the first attach. Otherwise the wrapper's activity must be
        // this activity, or checkState fails with the message below.
        boolean sameContext = this.componentContext == null || ComponentManager.findActivity(this.componentContext) == activity;
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            Object component = this.generatedComponent();
            ((ComponentBuilder3)component).inject((FragmentInjectTarget)this);
        }
    }

    public final void ensureContextWrapper() {
        // The wrapper is built once and kept across later attaches, which is why
        // onAttach(Activity) compares its activity before reusing it.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new HiltContextWrapper(context, this);
            this.hiltReady = ContextHelper.isContextFixEnabled(super.getContext());
        }
    }
}
