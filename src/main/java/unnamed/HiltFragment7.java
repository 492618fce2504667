/*
 * A Fragment base that supplies a HiltContextWrapper as its context, creates its ComponentManager2
 * lazily under a lock, and injects itself through FragmentComponentBuilder on the first attach.
 * Either onAttach overload may run. The injected flag keeps inject to a single call. The cast to
 * FragmentInjectable means a subclass that does not implement it fails with ClassCastException on
 * attach.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

public abstract class HiltFragment7 extends Fragment implements Task2 {
    public HiltContextWrapper componentContext;
    public volatile ComponentManager2 componentManager;
    public boolean contextCreated = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment attached to a new activity fails here, because the first wrapper
        // still points at the old activity.
        Preconditions.checkState(this.componentContext == null || ComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            // The flag is set before inject runs, so an exception thrown by inject still stops a
            // retry on a later attach.
            this.injected = true;
            ((FragmentComponentBuilder) generatedComponent()).inject((FragmentInjectable) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a fresh wrapper around the inflater's own
        // context.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Only the first call creates the wrapper and records whether the context fix is enabled.
     */
    public final void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = new HiltContextWrapper(super.getContext(), this);
            this.contextCreated = ContextHelper.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A null result means not attached yet and no fix enabled; otherwise the caller gets the
        // wrapper, never the raw base context.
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
        // The volatile field plus the second check under componentLock make sure only one manager
        // is ever created.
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
        if (!this.injected) {
            // Repeats the injection guard for this overload, so the order of the two onAttach
            // calls does not matter.
            this.injected = true;
            ((FragmentComponentBuilder) generatedComponent()).inject((FragmentInjectable) this);
        }
    }
}
