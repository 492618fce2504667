/*
 * A bottom sheet base class that hands out a HiltContextWrapper in place of its own context and
 * builds its component lazily. Either onAttach overload creates the wrapper through
 * initComponentContext, then on the first attach only fetches the component and casts itself to
 * AgentCreationSheet. generatedComponent reads a volatile field with double-checked locking, so at
 * most one ComponentManager2 is created per fragment even across threads.
 */
package unnamed;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class InjectedBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Lets getContext return the wrapper even once the base context is null.
     */
    public boolean contextReady = false;
    /**
     * Keeps the injection step to the first attach only.
     */
    public boolean injected = false;
    public HiltContextWrapper componentManager;
    public volatile ComponentManager2 componentHolder;
    public final Object componentLock = new Object();

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper wrapper = this.componentManager;
        // The wrapper is null on the first attach; on later ones its activity must be this
        // activity, or checkState throws IllegalStateException.
        Preconditions.checkState(wrapper == null || ComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // getClass throws NullPointerException if the component is null, and the cast of this
            // fails unless the subclass is an AgentCreationSheet.
            AgentCreationSheetInjector injector = (AgentCreationSheetInjector) generatedComponent();
            AgentCreationSheet sheet = (AgentCreationSheet) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFragmentViewModel(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle saved) {
        LayoutInflater inflater = super.onGetLayoutInflater(saved);
        // Views inflated for this fragment see the wrapper as their context.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    public final void initComponentContext() {
        // Only the first call builds the wrapper; both onAttach overloads and getContext call
        // this.
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new HiltContextWrapper(context, this);
            this.contextReady = ContextHelper.keepsContext(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentHolder == null) {
            Object lockHandler = this.componentLock;
            synchronized (lockHandler) {
                // Checked again under the lock because another thread may have set the holder
                // after the first check.
                if (this.componentHolder == null) {
                    ComponentManager2 sub = new ComponentManager2(this);
                    this.componentHolder = sub;
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context and no kept context, callers get null instead of a wrapper.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initComponentContext();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            AgentCreationSheetInjector injector = (AgentCreationSheetInjector) generatedComponent();
            AgentCreationSheet sheet = (AgentCreationSheet) this;
            injector.getClass();
        }
    }
}
