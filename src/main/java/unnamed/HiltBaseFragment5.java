/*
 * Base fragment that lazily creates a component, wraps the host context so getContext and
 * inflaters expose it, and runs a one-time injection step on first attach. The context wrapper is
 * made once and reused, the component manager is created at most once under componentLock, and
 * both onAttach overloads share the hasInjected flag so the step runs once per instance.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltBaseFragment5 extends BaseFragment implements GeneratedComponentManager {
    public HiltContextWrapper componentContext;
    /**
     * Volatile so that the unlocked first read in generatedComponent sees a fully constructed
     * manager.
     */
    public volatile ComponentManager2 componentManager;
    public final Object componentLock;
    public boolean contextInjected = false;
    public boolean hasInjected = false;

    /**
     * The lock object is made per instance, so separate fragments never block each other while
     * creating their managers.
     */
    public HiltBaseFragment5() {
        Object obj = new Object();
        this.componentLock = obj;
    }

    /**
     * Runs only while no wrapper exists; contextInjected comes from the base context and lets
     * getContext keep returning the wrapper later.
     */
    public final void injectIfNeeded() {
        if (this.componentContext == null) {
            this.componentContext = new HiltContextWrapper(super.getContext(), this);
            this.contextInjected = ContextHelper.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Checked once without the lock and again inside it, so concurrent callers build only one
        // manager.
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
        // Returns null before attach unless the flag allows the stored wrapper to be handed out.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        injectIfNeeded();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper componentContext = this.componentContext;
        // Reattaching to a different activity throws IllegalStateException, because the stored
        // wrapper was built for the first one.
        Preconditions.checkState(componentContext == null || ComponentManager2.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        // Shared with the Context overload, so whichever onAttach runs first does the work and the
        // other returns here.
        if (this.hasInjected) {
            return;
        }
        this.hasInjected = true;
        // The injector has no members to set here; only the casts and the null check remain.
        Fragment5Injector injector = (Fragment5Injector) generatedComponent();
        // The cast throws ClassCastException unless this instance is a Fragment5.
        Fragment5 fragment = (Fragment5) this;
        injector.getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Wraps each inflater so inflated views get a context tied to this fragment's component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new HiltContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Follows the Activity overload without its same-activity check.
        injectIfNeeded();
        if (this.hasInjected) {
            return;
        }
        this.hasInjected = true;
        Fragment5Injector injector = (Fragment5Injector) generatedComponent();
        Fragment5 fragment = (Fragment5) this;
        injector.getClass();
    }
}
