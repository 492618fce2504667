/*
 * Base fragment that wraps its context in a HiltContextWrapper and, on first attach, asks the
 * lazily built component to inject this instance as a PreloadHost. A subclass that is not a
 * PreloadHost fails the cast at attach. The component manager is created once under double-checked
 * locking, and getContext and the layout inflater hand out wrapper-based contexts.
 */
package unnamed;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class InjectableFragment7 extends Fragment implements GeneratedComponentManager {
    public HiltContextWrapper contextWrapper;
    /**
     * Checked by both onAttach overloads, whichever one runs, so inject is called at most once per
     * instance.
     */
    public boolean injected = false;
    public boolean isHiltContext = false;
    /**
     * Volatile for the double-checked creation in generatedComponent; componentLock guards only
     * the slow path.
     */
    public volatile ComponentManager2 componentManager;
    public final Object componentLock = new Object();

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameContext = true;
        // Re-attaching to an activity other than the one the existing wrapper resolves to throws
        // IllegalStateException through checkState.
        if (this.contextWrapper != null && ComponentManager.findActivity(this.contextWrapper) != activity) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((PreloadHost) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((PreloadHost) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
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

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Built once; isHiltContext is taken from the same base context and read later by
            // getContext.
            this.contextWrapper = new HiltContextWrapper(super.getContext(), this);
            this.isHiltContext = ContextHelper.isHiltContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when detached from a base context that was not a Hilt context.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFragmentViewModel(this, super.getDefaultViewModelProviderFactory());
    }
}
