/*
 * Gives a fragment a wrapped context and a lazily built component, and injects the fragment's
 * dependencies the first time it is attached. The wrapper is created once from the base context,
 * then returned by getContext and used by the layout inflater. The component manager is made on
 * first request and shared across threads under a lock. Both onAttach overloads set up the wrapper
 * before they inject.
 */
package unnamed;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class BaseInjectedFragment extends BaseFragment2 implements Task2 {
    /**
     * Created once by initContextWrapper and kept for the fragment's life; onAttach checks its
     * context against each new activity.
     */
    public HiltContextWrapper componentContextWrapper;
    public boolean disableContextFallback = false;
    /**
     * Volatile so that the double-checked creation in generatedComponent hands other threads a
     * fully built manager.
     */
    public volatile ComponentManager2 componentManager = null;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initContextWrapper() {
        if (this.componentContextWrapper == null) {
            this.componentContextWrapper = new HiltContextWrapper(super.getContext(), this);
            this.disableContextFallback = ContextHelper.disablesFallback(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and the fallback not disabled, callers get null rather than a
        // wrapper.
        if (super.getContext() == null && !this.disableContextFallback) {
            return null;
        }
        initContextWrapper();
        return this.componentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFragmentViewModel(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component manager.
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
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper componentContextWrapper = this.componentContextWrapper;
        // Throws IllegalArgumentException when an existing wrapper belongs to a different
        // activity, because the wrapper still holds the first one.
        Preconditions.checkArgument(componentContextWrapper == null || ComponentManager.contextOf(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injected) {
            return;
        }
        // Set before injecting, so whichever onAttach overload runs first is the only one that
        // injects.
        this.injected = true;
        ((FragmentComponent) generatedComponent()).inject(this);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FragmentComponent) generatedComponent()).inject(this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the clone get a new HiltContextWrapper around the inflater and
        // this fragment as their context.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }
}
