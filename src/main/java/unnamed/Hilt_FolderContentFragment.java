/*
 * Base fragment that lazily builds its Hilt component and injects the concrete
 * FolderContentFragment once, on its first attach. Subclasses see a HiltContextWrapper around the
 * host context instead of the raw context. That wrapper is created on attach or on the first
 * getContext call. Layout inflaters are cloned into a fresh wrapper, so inflated views also
 * resolve through it. The component manager is created with double-checked locking on the volatile
 * field and componentLock.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class Hilt_FolderContentFragment extends BaseFragment2 implements Task2 {
    public boolean contextReady = false;
    public HiltContextWrapper contextWrapper;
    public boolean injected = false;
    public volatile ComponentManager2 componentManager;
    public final Object componentLock = new Object();

    /**
     * The wrapper is built only once. contextReady records whether the context fix flag is on, and
     * that flag lets getContext keep returning the wrapper after the host context is gone.
     */
    public final void initializeContext() {
        if(contextWrapper == null) {
            this.contextWrapper = new HiltContextWrapper(super.getContext(), this);
            this.contextReady = ContextHelper.isContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if(this.componentManager == null) {
            synchronized(this.componentLock) {
                if(this.componentManager == null) {
                    this.componentManager = new ComponentManager2(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment is detached and the fix is off. Otherwise it returns
        // the wrapper, building it if needed.
        if(super.getContext() == null && !this.contextReady) {
            return null;
        } else {
            this.initializeContext();
            return this.contextWrapper;
        }
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeContext();
        // The injected flag prevents a second injection when both onAttach overloads run for the
        // same attach.
        if(!this.injected) {
            this.injected = true;
            ((Fragment8Injector)this.generatedComponent()).injectFragment8((FolderContentFragment) this);
        }

    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching to a different activity is rejected, because the existing wrapper stays
        // bound to the activity it was created for.
        Preconditions.checkState(this.contextWrapper == null || ComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeContext();
        if(!this.injected) {
            this.injected = true;
            ((Fragment8Injector)this.generatedComponent()).injectFragment8((FolderContentFragment) this);
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }
}
