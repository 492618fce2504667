/*
 * Hilt base for a plain Fragment. It lazily wraps the host context in a HiltContextWrapper,
 * creates a ComponentManager2 under a lock, and casts the component to InjectedFragmentInjector
 * once on attach. Both attach overloads go through ensureComponentContext and the shared injected
 * flag. getContext and onGetLayoutInflater expose wrappers rather than the raw host context.
 */
package unnamed;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseHiltFragment3 extends Fragment implements GeneratedComponentManager {
    public HiltContextWrapper componentContext;
    public volatile ComponentManager2 componentManager;
    /**
     * Comes from ContextHelper.isGetContextFixDisabled. If true, getContext still returns the
     * wrapper after the host context becomes null.
     */
    public boolean contextResolved = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureComponentContext() {
        // A null check makes this idempotent; the first context seen is the one wrapped.
        if (this.componentContext == null) {
            this.componentContext = new HiltContextWrapper(super.getContext(), this);
            this.contextResolved = ContextHelper.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock. The volatile read avoids locking once the
        // manager exists, and the inner check prevents two managers.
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
        // Null only when there is no host context and contextResolved is false.
        if (super.getContext() == null && !this.contextResolved) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Guava checkState throws IllegalStateException if a prior wrapper belongs to another
        // activity.
        Preconditions.checkState(this.componentContext == null || ComponentManager2.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // Shared with onAttach(Context); only the first overload to run reaches the component.
        if (!this.injected) {
            this.injected = true;
            // The cast throws ClassCastException if the component does not implement
            // InjectedFragmentInjector.
            InjectedFragmentInjector injector = (InjectedFragmentInjector) generatedComponent();
            Fragment fragment = this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A fresh wrapper is built around the inflater on every call.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // Skips when onAttach(Activity) already handled it.
        if (this.injected) {
            return;
        }
        this.injected = true;
        InjectedFragmentInjector injector = (InjectedFragmentInjector) generatedComponent();
        Fragment fragment = this;
        injector.getClass();
    }
}
