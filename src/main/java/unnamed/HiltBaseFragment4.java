/*
 * A fragment base that gives itself a HiltContextWrapper as its context, creates its
 * ComponentManager2 lazily, and routes view-model factories through ViewModelFactories. Both
 * onAttach overloads build the wrapper first and then run a one-time injection step, guarded by
 * the injected flag. That step fetches the component and casts it to BaseFragmentInjector and this
 * fragment to StatusPickerFragment. The injected flag is never reset, so a second attach skips the
 * step.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltBaseFragment4 extends BaseFragment implements Task2 {
    public HiltContextWrapper componentContext;
    public volatile ComponentManager2 componentManager;
    public boolean contextCreated = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if the fragment is attached again to a different activity
        // from the one the existing wrapper resolves to. A first attach always passes because the
        // wrapper is still null.
        Preconditions.checkState(this.componentContext == null || ComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Nothing to inject; the casts still check the component and fragment types.
            BaseFragmentInjector injector = (BaseFragmentInjector) generatedComponent();
            StatusPickerFragment fragment = (StatusPickerFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater in a new HiltContextWrapper, so views inflated for this
        // fragment see the wrapped context.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Builds the wrapper once; later calls, even after another attach, keep the first wrapper and
     * the first flag value.
     */
    public final void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = new HiltContextWrapper(super.getContext(), this);
            this.contextCreated = ContextHelper.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null, and this returns null unless contextCreated was
        // set. Otherwise the wrapper is built on demand and returned in place of the base context.
        if (super.getContext() == null && !this.contextCreated) {
            return null;
        }
        initContextWrapper();
        return this.componentContext;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation under componentLock. The field is volatile, so threads that skip
        // the lock see a fully built manager.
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
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Same one-time step as the Activity overload, but without the check that the activity has
        // not changed.
        if (!this.injected) {
            this.injected = true;
            BaseFragmentInjector injector = (BaseFragmentInjector) generatedComponent();
            StatusPickerFragment fragment = (StatusPickerFragment) this;
            injector.getClass();
        }
    }
}
