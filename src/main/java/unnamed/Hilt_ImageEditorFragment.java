/*
 * Supplies dependency injection for ImageEditorFragment. The fragment's context and layout
 * inflater are wrapped in HiltContextWrapper, and a component manager is created lazily under a
 * lock. The first onAttach call injects the fragment through that component. The injected flag is
 * shared by both onAttach overloads, so injection runs at most once per instance.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

public abstract class Hilt_ImageEditorFragment
extends Fragment
implements GeneratedComponentManager {
    public HiltContextWrapper contextWrapper;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile ComponentManager2 componentManager;
    public boolean contextCreated;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_ImageEditorFragment() {
        this.contextCreated = false;
    }

    public final void initContext() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new HiltContextWrapper(context, this);
            // Computed only when the wrapper is first built, from the host context at that time.
            this.contextCreated = ContextHelper.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                // Checked again inside the lock so that two threads racing past the first check
                // build only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager2(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // After detach super.getContext() is null, and the wrapper is returned only if the flag
        // set in initContext allows it.
        if (super.getContext() == null && !this.contextCreated) {
            return null;
        }
        this.initContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        return ViewModelFactoryProvider.createViewModelFactory(this, factory);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper contextWrapper = this.contextWrapper;
        // Reattaching to an activity other than the one behind the existing wrapper fails this
        // check.
        ComposeUtilsKt.checkState(contextWrapper == null || ComponentManager2.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            ((ImageEditorFragmentInjector) this.generatedComponent()).injectImageEditorFragment((ImageEditorFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the clone get the Hilt wrapper as their context.
        Context context = new HiltContextWrapper(inflater, this);
        return inflater.cloneInContext(context);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            ((ImageEditorFragmentInjector) this.generatedComponent()).injectImageEditorFragment((ImageEditorFragment) this);
        }
    }
}
