/*
 * Fragment base that replaces its own context and layout inflater with a HiltContextWrapper and
 * wraps the default ViewModel factory. The wrapper is created lazily in initComponentManager. Both
 * onAttach overloads call it before a one-time injection step guarded by injectedOnAttach.
 * generatedComponent builds its ComponentManager2 only once, using double-checked locking. The
 * Activity overload also rejects a reattach to a different activity.
 */
package unnamed;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltFragment10 extends Fragment implements Task2 {
    /**
     * volatile so that the unlocked null check in generatedComponent sees a fully published
     * manager.
     */
    public volatile ComponentManager2 generatedComponentManager;
    public final Object componentManagerLock;
    /**
     * Set on the first attach so the injection step runs once, even when onAttach runs again.
     */
    public boolean injectedOnAttach;
    /**
     * Holds the isContextFixDisabled result for the base context; getContext reads it.
     */
    public boolean injected;
    public HiltContextWrapper componentManager;

    public HiltFragment10() {
        this.injected = false;
        this.componentManagerLock = new Object();
        this.injectedOnAttach = false;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = this.componentManager;
        // A fragment reattached to another activity fails here with IllegalStateException; the
        // first attach passes because no wrapper exists yet.
        Preconditions.checkState(hiltContextWrapper == null || ComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        if (!this.injectedOnAttach) {
            this.injectedOnAttach = true;
            ((HiltFragment10_GeneratedInjector) this.generatedComponent()).getClass();
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentManager();
        if (!this.injectedOnAttach) {
            this.injectedOnAttach = true;
            ((HiltFragment10_GeneratedInjector) this.generatedComponent()).getClass();
        }

    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized (lock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new ComponentManager2(this);
                }
            }
        }

        return this.generatedComponentManager.generatedComponent();
    }

    public final void initComponentManager() {
        // The wrapper is built once, so later calls keep the first base context.
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new HiltContextWrapper(context, this);
            this.injected = ContextHelper.isContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless the flag from isContextFixDisabled is set; otherwise
        // it returns the wrapper.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        this.initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFragmentViewModel(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater lay = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned into a new HiltContextWrapper built from it, so views inflated
        // through it get that context.
        return lay.cloneInContext(new HiltContextWrapper(lay, this));
    }
}
