/*
 * Fragment base that wraps its host context for dependency injection and marks itself injected
 * once on attach. The wrapper is built on first need; getContext returns it and layout inflation
 * uses a wrapper too. The component manager is created lazily under a lock. The attach step only
 * casts the component and this fragment to the expected types, so a subclass other than
 * VoicePickerPageFragment fails at that point.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

public abstract class HiltFragmentWithListener extends Fragment implements GeneratedComponentManager {
    public HiltContextWrapper componentManager;
    public volatile ComponentManager2 generatedComponentManager;
    /**
     * Read together with the wrapper's creation; when set, getContext keeps returning the wrapper
     * after the host context is gone.
     */
    public boolean disableContextFix;
    public final Object componentLock;
    public boolean injected;

    public HiltFragmentWithListener() {
        this.componentLock = new Object();
        this.injected = false;
        this.disableContextFix = false;
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            componentManager = new HiltContextWrapper(super.getContext(), this);
            disableContextFix = ContextHelper.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking over the volatile field: at most one manager is built, even if
        // several threads ask for it at once.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new ComponentManager2(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null when there is no host context, unless the flag read at wrapper creation
        // turns that off.
        if (super.getContext() == null && !disableContextFix) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Throws if the fragment is re-attached to another activity while the first wrapper is
        // still held.
        ComposeUtilsKt.checkState(
                componentManager == null || ComponentManager2.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentManager();
        // Guards both onAttach overloads, so the type checks run only on the first attach.
        if (!injected) {
            injected = true;
            // Nothing to inject; only the types are checked.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            VoicePickerPageFragment fragment = (VoicePickerPageFragment) this;
            // Calling getClass on a null component throws NullPointerException, so a missing
            // component fails here.
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a wrapper built around the inflater rather than the raw host context.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initComponentManager();
        if (!injected) {
            injected = true;
            // Nothing to inject; only the types are checked.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            VoicePickerPageFragment fragment = (VoicePickerPageFragment) this;
            injector.getClass();
        }
    }
}
