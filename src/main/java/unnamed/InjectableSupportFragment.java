/*
 * Injects a support Fragment, a VideoDetailFragment, from a generated component. A
 * HiltContextWrapper around the host context is built lazily and then returned by getContext and
 * used for layout inflation; generatedComponent creates one ComponentManager2 under a lock; the
 * first onAttach call, of either overload, calls inject on the FragmentInjector. Because the
 * wrapper is never rebuilt, attaching to another activity fails a state check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class InjectableSupportFragment extends Fragment implements GeneratedComponentManager {
    public boolean contextInjected = false;
    /**
     * Built on the first initializeComponent call after attach and reused afterwards.
     */
    public HiltContextWrapper componentContext;
    public final Object componentLock = new Object();
    public volatile ComponentManager2 componentManager;
    public boolean hasInjected = false;

    public final void initializeComponent() {
        if (this.componentContext == null) {
            this.componentContext = new HiltContextWrapper(super.getContext(), this);
            this.contextInjected = ContextHelper.isContextInjected(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips locking once a manager exists; the second, under componentLock,
        // stops two threads each creating one.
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
        // Returns null before attach unless the base context was recorded as injected.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initializeComponent();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper contextWrapper = this.componentContext;
        // A retained fragment re-attached to a new activity would keep the old wrapper, so this
        // check fails instead.
        ComposeUtilsKt.checkState(contextWrapper == null || ComponentManager2.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponent();
        // Guards against injecting twice when both onAttach overloads run.
        if (!this.hasInjected) {
            this.hasInjected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            VideoDetailFragment fragment = (VideoDetailFragment) this;
            // Throws ClassCastException unless this instance is a VideoDetailFragment and the
            // component is a FragmentInjector.
            injector.inject(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone carries a new wrapper built from the inflater, so inflated views get it as
        // their context.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Must follow super.onAttach: before attach super.getContext() is null and the wrapper
        // would wrap nothing.
        initializeComponent();
        if (!this.hasInjected) {
            this.hasInjected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            VideoDetailFragment fragment = (VideoDetailFragment) this;
            injector.inject(fragment);
        }
    }
}
