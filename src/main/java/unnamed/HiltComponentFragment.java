/*
 * Base bottom-sheet fragment that builds its dependency component lazily, wraps its context and
 * layout inflater in a HiltContextWrapper, and injects itself once when attached. The component
 * manager is created under a lock the first time generatedComponent is called. Both onAttach
 * overloads make sure the context wrapper exists, then inject through the component only on the
 * first attach. Injection casts this to EditChatConfiguratorFragment, so a subclass of any other
 * type fails on attach.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltComponentFragment extends BaseBottomSheetDialogFragment implements GeneratedComponentManager {
    public final Object componentLock;
    public volatile ComponentManager2 componentManager;
    public HiltContextWrapper contextWrapper;
    public boolean injected;
    public boolean injectedFlag;

    public HiltComponentFragment() {
        this.componentLock = new Object();
        this.injected = false;
        this.injectedFlag = false;
    }

    @Override // unnamed.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field lets the unlocked read skip the lock once
        // the manager is set, and the second null check under the lock keeps two threads from
        // creating two managers.
        if (this.componentManager == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager2(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base context is gone and the flag set by ensureContextWrapper
        // is false; otherwise it returns the wrapper, creating it if needed.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = this.contextWrapper;
        // Rejects a re-attach to a different activity from the one the existing wrapper resolves
        // to.
        ComposeUtilsKt.checkState(hiltContextWrapper == null || ComponentManager2.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (this.injectedFlag) {
            return;
        }
        this.injectedFlag = true;
        ((EditChatConfiguratorFragmentInjector) generatedComponent()).injectEditFragment((EditChatConfiguratorFragment) this);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (this.injectedFlag) {
            return;
        }
        this.injectedFlag = true;
        ((EditChatConfiguratorFragmentInjector) generatedComponent()).injectEditFragment((EditChatConfiguratorFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater inflates views through a wrapper built around the base inflater and
        // this fragment.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new HiltContextWrapper(super.getContext(), this);
            // The flag is computed once from the base context, at the same time as the wrapper.
            this.injected = ContextHelper.isContextFixDisabled(super.getContext());
        }
    }
}
