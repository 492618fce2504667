/*
 * Base bottom-sheet fragment that sets up dependency injection for FramePickerModal. A context
 * wrapper is created lazily from the fragment's own context, and both getContext and the layout
 * inflater hand it out. The injection component is built once under a lock. The first onAttach,
 * through either overload, injects the fragment after the wrapper exists, and later attaches skip
 * injection.
 */
package unnamed;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltFramePickerModal extends BaseBottomSheetDialogFragment implements GeneratedComponentManager {
    public HiltContextWrapper contextWrapper;
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile ComponentManager2 componentManager;
    /**
     * When true, getContext keeps returning the wrapper after the fragment's own context becomes
     * null.
     */
    public boolean useCachedContext = false;
    public final Object componentLock = new Object();
    /**
     * Guards injection so it runs once, even if onAttach is called again or both overloads run.
     */
    public boolean injected = false;

    public final void initContextWrapper() {
        // The wrapper and the cached-context flag are set together, and only on the first call.
        if (this.contextWrapper == null) {
            this.contextWrapper = new HiltContextWrapper(super.getContext(), this);
            this.useCachedContext = ContextHelper.isGetContextFixDisabled(super.getContext());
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
        // Without the flag, a detached fragment reports no context instead of returning the
        // wrapper.
        if (super.getContext() == null && !this.useCachedContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Context context = this.contextWrapper;
        // Reattaching to a different activity than the wrapper's fails with IllegalStateException.
        Preconditions.checkState(context == null || ComponentManager2.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FramePickerModalInjector) generatedComponent()).injectFragment((FramePickerModal) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive a context wrapper built around this inflater and this fragment.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FramePickerModalInjector) generatedComponent()).injectFragment((FramePickerModal) this);
    }
}
