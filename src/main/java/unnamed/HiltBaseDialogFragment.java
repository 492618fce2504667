/*
 * Base dialog fragment that lazily builds a component, wraps the host context so getContext and
 * inflaters carry the component, and injects the concrete subclass once on first attach. The
 * wrapper is created on attach and reused afterwards, and the component is shared by both onAttach
 * overloads.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltBaseDialogFragment extends BaseBottomSheetFragment implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile ComponentManager2 componentManager;
    public HiltContextWrapper componentContext;
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Creates the wrapper only once; contextInjected records from the base context whether
     * getContext may keep returning it after the base context goes away.
     */
    public final void internalInject() {
        if (componentContext == null) {
            componentContext = new HiltContextWrapper(super.getContext(), this);
            contextInjected = ContextHelper.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock makes concurrent callers create at most one
        // manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager2(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, and without the flag, returns null like the base fragment rather than a
        // wrapper around a null context.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        internalInject();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // A reattach to a different activity fails here with IllegalStateException, since the
        // existing wrapper and component belong to the first one.
        Preconditions.checkState(
                componentContext == null
                        || ComponentManager2.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );

        internalInject();
        // The flag keeps injection to one run when both onAttach overloads fire during the same
        // attach.
        if (!injected) {
            injected = true;
            // The cast holds only when this is a TemplateSelectorBottomSheet; other subclasses throw
            // ClassCastException here.
            MenuFragmentInjector component = (MenuFragmentInjector) generatedComponent();
            component.injectMenuFragment((TemplateSelectorBottomSheet) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps a fresh inflater so views inflated by this fragment see the
        // component-carrying context.
        return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        // Same injection path as the Activity overload, without the same-activity check.
        super.onAttach(context);
        internalInject();
        if (!injected) {
            injected = true;
            MenuFragmentInjector component = (MenuFragmentInjector) generatedComponent();
            component.injectMenuFragment((TemplateSelectorBottomSheet) this);
        }
    }
}
