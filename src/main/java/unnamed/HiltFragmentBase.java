/*
 * Gives a bottom sheet fragment dependency injection. It wraps its context in a
 * HiltContextWrapper, builds one component manager lazily, and injects the fragment on the first
 * onAttach call of either overload. getContext() and the layout inflater both hand out the
 * wrapper, and the view model factory is wrapped as well.
 */
package unnamed;

import com.google.common.base.Preconditions;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltFragmentBase extends BaseBottomSheetFragment implements GeneratedComponentManager {
    public HiltContextWrapper componentContext;
    public volatile ComponentManager2 componentManager;
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * The wrapper is created on the first call only; contextInjected keeps ContextHelper's answer
     * about the base context.
     */
    public final void initContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new HiltContextWrapper(context, this);
            boolean hasBaseContext = ContextHelper.hasBaseContext(super.getContext());
            this.contextInjected = hasBaseContext;
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // second check under componentLock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized(lock) {
                if (this.componentManager == null) {
                    ComponentManager2 manager = new ComponentManager2(this);
                    this.componentManager = manager;
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final android.content.Context getContext() {
        // Null is returned only when the base context is null and contextInjected is false.
        if(super.getContext() != null || this.contextInjected) {
            this.initContext();
            return this.componentContext;
        }
        return null;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        return ViewModelFactories.createFragmentViewModel(this, factory);
    }

    @Override
    public final void onAttach(Activity activity){
        super.onAttach(activity);
        final HiltContextWrapper current = this.componentContext;
        // Attaching to a different activity fails this check, because the cached wrapper still
        // resolves to the first one.
        Preconditions.checkState(current == null || ComponentManager.findActivity(current) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        if(!this.injected) {
            // Set before injecting, so whichever overload runs first injects and the other skips;
            // the cast requires this to be a CreateElementBottomSheet.
            this.injected = true;
            ((FragmentComponentBuilder) this.generatedComponent()).inject((CreateElementBottomSheet) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapper makes views inflated for this fragment see the
        // wrapper as their context.
        HiltContextWrapper hiltContextWrapper = new HiltContextWrapper(inflater, this);
        return inflater.cloneInContext(hiltContextWrapper);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        if(!this.injected) {
            this.injected = true;
            ((FragmentComponentBuilder) this.generatedComponent()).inject((CreateElementBottomSheet) this);
        }
    }
}
