/*
 * Gives the tags picker bottom sheet a Hilt-wrapped context, a lazily built component and Hilt's
 * view model factory. getContext and both onAttach overloads call ensureHiltContext, so the
 * wrapper is built once from the base context and reused. onGetLayoutInflater instead builds a
 * fresh wrapper around the inflater. The component manager is created on first use under
 * double-checked locking. Both onAttach overloads run the injection step at most once, through the
 * injected flag.
 */
package unnamed;

import com.google.common.base.Preconditions;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class InjectableFragment15 extends BaseBottomSheetDialogFragment implements GeneratedComponentManager {
    public HiltContextWrapper hiltContext;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile ComponentManager2 componentManager;
    /**
     * Set from ContextHelper when the wrapper is created. When true, getContext still returns the
     * wrapper while the base context is null.
     */
    public boolean contextAvailable = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureHiltContext() {
        if (this.hiltContext == null) {
            this.hiltContext = new HiltContextWrapper(super.getContext(), this);
            this.contextAvailable = ContextHelper.isGetContextFixDisabled(super.getContext());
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
        // Returns null only when the base context is null and the flag is false. Otherwise the
        // wrapper is created if needed and returned.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        ensureHiltContext();
        return this.hiltContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so that view models for this fragment are created through Hilt's
        // factory.
        return ViewModelFactoryProvider.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = this.hiltContext;
        // A first attach passes because the wrapper is still null. A later attach fails if the
        // wrapper resolves to a different activity than the one given.
        Preconditions.checkState(hiltContextWrapper == null || ComponentManager2.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureHiltContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The sheet has no members to inject; only the types are checked.
        TagsPickerBottomSheetComponent component = (TagsPickerBottomSheetComponent) generatedComponent();
        TagsPickerBottomSheet sheet = (TagsPickerBottomSheet) this;
        component.getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a Hilt wrapper, so the views it inflates get their context
        // through this fragment.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureHiltContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        TagsPickerBottomSheetComponent component = (TagsPickerBottomSheetComponent) generatedComponent();
        TagsPickerBottomSheet sheet = (TagsPickerBottomSheet) this;
        component.getClass();
    }
}
