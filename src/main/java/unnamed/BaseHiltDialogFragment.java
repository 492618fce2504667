/*
 * Base for a dialog fragment that joins Hilt injection. It wraps the host context in a
 * HiltContextWrapper and builds a ComponentManager2 on first use. It fetches the component once on
 * attach. Both onAttach overloads create the wrapper first, then share the injected flag, so the
 * component lookup happens once even when both run. getContext hands out the wrapper instead of
 * the raw host context, and onGetLayoutInflater gives inflated views a wrapper of their own.
 */
package unnamed;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class BaseHiltDialogFragment extends BaseFragment implements GeneratedComponentManager {
    public HiltContextWrapper componentContext;
    public volatile ComponentManager2 componentManager;
    /**
     * Set from ContextHelper.isGetContextFixDisabled when the wrapper is made. When true,
     * getContext keeps returning the wrapper even after the host context is gone.
     */
    public boolean contextResolved = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureComponentContext() {
        // Built only once; later calls keep the wrapper made around the first host context seen.
        if (this.componentContext == null) {
            this.componentContext = new HiltContextWrapper(super.getContext(), this);
            this.contextResolved = ContextHelper.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The field is volatile, so the fast path can skip the lock. The second check inside the
        // lock stops two threads from both building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager2(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null before attach, or after the host context is gone, unless contextResolved
        // was set. Otherwise it returns the wrapper, built on demand.
        if (super.getContext() == null && !this.contextResolved) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper contextWrapper = this.componentContext;
        // Throws IllegalStateException when a wrapper already exists around a different activity,
        // for example when one instance is attached to a second activity.
        Preconditions.checkState(contextWrapper == null || ComponentManager2.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // The flag is shared with onAttach(Context), so whichever overload runs first does the
        // component lookup.
        if (!this.injected) {
            this.injected = true;
            // This base only works for CharactersFilterBottomSheet: both casts throw
            // ClassCastException for any other subclass or component.
            CharactersFilterBottomSheetInjector injector = (CharactersFilterBottomSheetInjector) generatedComponent();
            CharactersFilterBottomSheet charactersFilterBottomSheet = (CharactersFilterBottomSheet) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater in a new HiltContextWrapper rather than reusing
        // componentContext.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // Already done when onAttach(Activity) ran first.
        if (this.injected) {
            return;
        }
        this.injected = true;
        CharactersFilterBottomSheetInjector injector = (CharactersFilterBottomSheetInjector) generatedComponent();
        CharactersFilterBottomSheet charactersFilterBottomSheet = (CharactersFilterBottomSheet) this;
        injector.getClass();
    }
}
