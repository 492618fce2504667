/*
 * Base for Hilt-injected fragments. It wraps the fragment's context in a HiltContextWrapper,
 * creates its ComponentManager2 lazily on the first generatedComponent call, and on the first
 * attach passes itself to the component's onResult. getContext, onGetLayoutInflater and the view
 * model factory all go through the wrapper or the component, so lookups resolve against this
 * fragment.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class InjectableFragment2 extends BaseFragment implements Task2 {
    public HiltContextWrapper contextWrapper;
    public boolean disableGetContextFix = false;
    public boolean extracted = false;
    public final Object componentLock = new Object();
    /**
     * componentLock guards the first creation. componentManager is volatile so that the
     * double-checked creation in generatedComponent publishes a fully built instance to other
     * threads.
     */
    public volatile ComponentManager2 componentManager;

    public final void initContextWrapper() {
        // The wrapper and the flag are set only once. The flag, read from the base context, later
        // decides whether getContext may return the wrapper while the base context is null.
        if (this.contextWrapper == null) {
            this.contextWrapper = new HiltContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ContextHelper.isGetContextFixDisabled(super.getContext());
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
        // Before attach or after detach the base context is null, and null is returned unless the
        // fix is disabled; in that case the existing wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFragmentViewModel(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // extracted makes the onResult hand-off happen only once, even when both onAttach
        // overloads run.
        if (!this.extracted) {
            this.extracted = true;
            ((ResultCallback) generatedComponent()).onResult((UiEvent) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = this.contextWrapper;
        boolean z = true;
        // On the first attach the wrapper is null and the check passes. A later attach to a
        // different activity fails checkState.
        if (hiltContextWrapper != null && ComponentManager.findActivity(hiltContextWrapper) != activity) {
            z = false;
        }
        Checks.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.extracted) {
            this.extracted = true;
            ((ResultCallback) generatedComponent()).onResult((UiEvent) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a HiltContextWrapper so that views inflated for this
        // fragment get the fragment-scoped context.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }
}
