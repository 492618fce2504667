/*
 * Bottom-sheet dialog base that wraps its context in a HiltContextWrapper and lazily builds a
 * ComponentManager2 from itself. getContext and both onAttach variants share one wrapper, which
 * ensureComponentManager creates on first use. generatedComponent uses double-checked locking on
 * componentLock over the volatile field. The first attach runs the injection step once by casting
 * the component to StyleSelectInjector and this dialog to StyleSelectFragment.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltBaseDialog extends BaseBottomSheetDialogFragment implements GeneratedComponentManager {

    public HiltContextWrapper componentManager;

    public boolean disableContextFix = false;

    public volatile ComponentManager2 component;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new HiltContextWrapper(super.getContext(), this);
            disableContextFix = ContextHelper.isFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new ComponentManager2(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While the base context is null, the wrapper is returned only if disableContextFix was
        // set when the wrapper was created; otherwise getContext returns null.
        if (super.getContext() == null && !disableContextFix) {
            return null;
        } else {
            ensureComponentManager();
            return componentManager;
        }
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        final androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        // ViewModelFactoryProvider combines this fragment with the superclass default factory to
        // produce the factory that is used.
        return ViewModelFactoryProvider.createViewModelFactory(this, defaultViewModelProviderFactory);
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Preconditions.checkState throws IllegalStateException when an existing wrapper's
        // activity differs from the activity now attaching.
        Preconditions.checkState(componentManager == null || ComponentManager2.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // These casts throw ClassCastException unless the component is a StyleSelectInjector
            // and this dialog is a StyleSelectFragment. Because injected is set first, a failed
            // cast is not retried on a later attach.
            StyleSelectInjector injector = (StyleSelectInjector)generatedComponent();
            StyleSelectFragment fragment = (StyleSelectFragment)this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            StyleSelectInjector injector = (StyleSelectInjector)generatedComponent();
            StyleSelectFragment fragment = (StyleSelectFragment)this;
            injector.getClass();
        }
    }
}
