/*
 * Base fragment that supplies a dependency-injection component and a wrapped context.
 * injectIfNecessary creates the wrapper around the host context lazily, and getContext and both
 * onAttach overloads call it. onGetLayoutInflater clones the inflater into a new wrapper on each
 * call. The component manager is built once under componentLock and queried by generatedComponent.
 * The attach paths reach the component at most once, guarded by injectedOnAttach.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

public abstract class InjectableFragment13 extends Fragment implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked first check in generatedComponent sees a manager fully created
     * by another thread.
     */
    public volatile ComponentManager2 componentManager;
    public HiltContextWrapper componentContext;
    /**
     * Set from ContextHelper.isContextFixDisabled when the wrapper is made; getContext uses it to
     * decide whether to return the wrapper once the host context is null.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    public boolean injectedOnAttach = false;

    public final void injectIfNecessary() {
        // Only the first call builds a wrapper; later calls keep the same wrapper even if the host
        // context changes.
        if (this.componentContext == null) {
            this.componentContext = new HiltContextWrapper(super.getContext(), this);
            this.injected = ContextHelper.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager2(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, or with a null host context and injected false, this returns null rather
        // than building a wrapper around a null context.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        injectIfNecessary();
        return this.componentContext;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper contextWrapper = this.componentContext;
        // An existing wrapper must resolve to the same activity; otherwise checkState receives
        // false with this message.
        ComposeUtilsKt.checkState(contextWrapper == null || ComponentManager2.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
        // Both overloads may run for one attach, so this flag limits the component lookup to a
        // single time.
        if (this.injectedOnAttach) {
            return;
        }
        this.injectedOnAttach = true;
        // Only the component and fragment types are checked; no members are injected here.
        RelativityFragment_GeneratedInjector injector = (RelativityFragment_GeneratedInjector) generatedComponent();
        ImageEffectsFragment fragment = (ImageEffectsFragment) this;
        injector.getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated with the returned inflater see a fresh HiltContextWrapper as their
        // context.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
        if (this.injectedOnAttach) {
            return;
        }
        this.injectedOnAttach = true;
        // Only the component and fragment types are checked; no members are injected here.
        RelativityFragment_GeneratedInjector injector = (RelativityFragment_GeneratedInjector) generatedComponent();
        ImageEffectsFragment fragment = (ImageEffectsFragment) this;
        injector.getClass();
    }
}
