/*
 * Gives a fragment a lazily built dependency component and a wrapped context, and injects the
 * fragment when it is attached. On attach, initComponentContext wraps the base context in a
 * HiltContextWrapper; generatedComponent then builds a ComponentManager2 on first use, and its
 * component injects the fragment, which must be a HiltTargetFragment for that cast to succeed.
 * getContext and onGetLayoutInflater hand out wrapped contexts in place of the plain one.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

public abstract class HiltFragment3 extends Fragment implements GeneratedComponentManager {
    public HiltContextWrapper componentContext;
    public boolean disableGetContextFix = false;
    /**
     * volatile so the unsynchronized first null check in generatedComponent sees a manager fully
     * published by another thread.
     */
    public volatile ComponentManager2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Runs only while componentContext is null; the context fix flag is read from the same base
     * context at that moment and not refreshed later.
     */
    public final void initComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new HiltContextWrapper(context, this);
            this.disableGetContextFix = ContextHelper.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check stops two threads from each building one.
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
        // With no base context this returns null unless disableGetContextFix is set, in which case
        // it goes on to initComponentContext and returns componentContext.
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
        HiltContextWrapper contextWrapper = this.componentContext;
        // Throws IllegalStateException when a wrapper already exists and resolves to a different
        // activity than the one in this attach.
        Preconditions.checkState(contextWrapper == null || ComponentManager2.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // The injected flag makes injection run once per instance, even though both onAttach
        // overloads can run for a single attach.
        if (!this.injected) {
            this.injected = true;
            ((TargetFragmentInjector) generatedComponent()).injectTargetFragment((HiltTargetFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive a HiltContextWrapper-wrapped context instead of the plain one.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((TargetFragmentInjector) generatedComponent()).injectTargetFragment((HiltTargetFragment) this);
        }
    }
}
