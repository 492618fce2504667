/*
 * Gives a bottom-sheet fragment base a wrapped context, a lazily built component and a wrapped
 * view-model factory, and runs a one-time injection step when attached. Both onAttach overloads
 * and getContext go through injectContext, which builds the context wrapper once from the host
 * context. generatedComponent builds its manager once under a lock and is then reused. The
 * injected flag means only the first attach looks up the component and casts this fragment.
 */
package unnamed;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class BaseInjectedFragmentAlt extends BaseBottomSheetDialogFragment implements GeneratedComponentManager {
    public HiltContextWrapper componentContext;
    /**
     * When true, getContext still returns the stored wrapper after the host context has become
     * null.
     */
    public boolean contextFallback = false;
    public final Object componentLock = new Object();
    /**
     * Volatile so that the unlocked read in generatedComponent sees a fully built manager
     * published by another thread.
     */
    public volatile ComponentManager2 componentManager = null;
    public boolean injected = false;

    public final void injectContext() {
        // The wrapper is created only once, so it keeps the first host context; the check in
        // onAttach(Activity) depends on this.
        if (this.componentContext == null) {
            this.componentContext = new HiltContextWrapper(super.getContext(), this);
            this.contextFallback = ContextHelper.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override // unnamed.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from building two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager2(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // unnamed.Fragment2
    public final Context getContext() {
        // Before attach or after detach this returns null, unless contextFallback was set.
        if (super.getContext() == null && !this.contextFallback) {
            return null;
        }
        injectContext();
        return this.componentContext;
    }

    @Override // unnamed.Fragment2
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory is handed to ViewModelFactoryProvider, which builds the
        // returned factory around it.
        return ViewModelFactoryProvider.createViewModelFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override // unnamed.Fragment2
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper componentContextWrapper = this.componentContext;
        // Throws IllegalStateException if a wrapper already exists and the context it unwraps to
        // is not this activity, for example when the fragment is attached again to a new activity.
        Preconditions.checkState(
                componentContextWrapper == null
                        || ComponentManager.unwrap(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContext();
        // A second attach returns here, so the component lookup and cast run once per instance.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The injector has nothing to inject into this fragment
        AltFragmentInjector injector = (AltFragmentInjector) generatedComponent();
        ProjectsBottomSheetFragment injectionTarget = (ProjectsBottomSheetFragment) this;
        // getClass() throws NullPointerException if the component is null, and the cast above
        // fails unless this fragment is a ProjectsBottomSheetFragment.
        injector.getClass();
    }

    @Override // unnamed.Fragment2
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a wrapper around it, so views inflated by this fragment see the
        // wrapped context.
        return inflater.cloneInContext(
                new HiltContextWrapper(inflater, this));
    }

    @Override // unnamed.Fragment2
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Same steps as onAttach(Activity), without the check that the activity is unchanged.
        injectContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The injector has nothing to inject into this fragment
        AltFragmentInjector injector = (AltFragmentInjector) generatedComponent();
        ProjectsBottomSheetFragment injectionTarget = (ProjectsBottomSheetFragment) this;
        injector.getClass();
    }
}
