/*
 * Gives a fragment dependency injection: one component manager per instance, created on first use
 * under a lock, plus a HiltContextWrapper around the fragment's context and layout inflater. Each
 * onAttach overload makes sure the wrapper exists, then injects this fragment through
 * InjectedFragmentInjector on the first attach only. getContext returns the wrapper, and the
 * Activity overload refuses a repeat attach with a different activity.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltFragmentBase4 extends BaseFragment2 implements Task2 {
    /**
     * Created once by initContextWrapper and handed out by getContext in place of the host
     * context.
     */
    public HiltContextWrapper contextWrapper;
    /**
     * volatile so the double-checked creation below publishes a fully built manager to other
     * threads.
     */
    public volatile ComponentManager2 componentManager;
    /**
     * Captured when the wrapper is first built; keeps getContext returning the wrapper once the
     * host context is null.
     */
    public boolean contextNeedsFix = false;
    public final Object componentLock = new Object();
    /**
     * Guards against injecting twice when onAttach runs more than once.
     */
    public boolean injected = false;

    public final void initContextWrapper() {
        // Only the first call builds the wrapper, so later context changes affect neither it nor
        // contextNeedsFix.
        if (this.contextWrapper == null) {
            this.contextWrapper = new HiltContextWrapper(super.getContext(), this);
            this.contextNeedsFix = ContextHelper.needsContextFix(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Rechecked under the lock so two threads that both saw null do not build two
                // managers.
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager2(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFragmentViewModel(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Null is returned only when there is no host context and the fix flag is off.
        if (super.getContext() == null && !this.contextNeedsFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = this.contextWrapper;
        // If a wrapper exists from an earlier attach it must unwrap to this activity, else
        // checkState throws IllegalStateException.
        Preconditions.checkState(hiltContextWrapper == null || ComponentManager.unwrap(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injected) {
            return;
        }
        // The flag is set before injection, so even an injection that throws is not retried on the
        // next attach.
        this.injected = true;
        ((InjectedFragmentInjector) generatedComponent()).inject(this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater's context in a fresh HiltContextWrapper per call; the inflater is
        // cloned, not changed.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new HiltContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload skips the same-context check made by the Activity overload.
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((InjectedFragmentInjector) generatedComponent()).inject(this);
    }
}
