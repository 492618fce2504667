/*
 * Gives a plain BaseFragment the same context wrapping and lazy component scheme as the bottom
 * sheet base. On the first onAttach it fetches the component as a SearchInjector and casts itself
 * to SearchViewModel. The only call on the component is getClass(), which throws if the component
 * is null. getContext(), the inflater and the view model factory all route through the wrapper.
 */
package unnamed;

import com.google.common.base.Preconditions;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltFragmentBaseWithTarget extends BaseFragment implements GeneratedComponentManager {
    public HiltContextWrapper componentContext;
    public volatile ComponentManager2 componentManager;
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * The wrapper is made on the first call only; contextInjected keeps ContextHelper's answer so
     * getContext() can still return the wrapper later.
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
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            // The volatile read outside the lock and the repeated check inside componentLock let
            // only one ComponentManager2 be created under concurrent calls.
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
        // Null is returned only when there is no base context and contextInjected is false.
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
        // Rejects attaching to another activity, because the cached wrapper stays bound to the
        // first context.
        Preconditions.checkState(current == null || ComponentManager.findActivity(current) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        // injected lets the two overloads share one-time setup; the casts throw ClassCastException
        // unless the component is a SearchInjector and this is a SearchViewModel.
        if(!this.injected) {
            this.injected = true;
            SearchInjector component = (SearchInjector) this.generatedComponent();
            SearchViewModel target = (SearchViewModel) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the wrapper, so inflated views resolve it as their context.
        HiltContextWrapper hiltContextWrapper = new HiltContextWrapper(inflater, this);
        return inflater.cloneInContext(hiltContextWrapper);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        if(!this.injected) {
            this.injected = true;
            SearchInjector component = (SearchInjector) this.generatedComponent();
            SearchViewModel target = (SearchViewModel) this;
            component.getClass();
        }
    }
}
