/*
 * Base for a bottom-sheet fragment that receives its dependencies from a generated component. The
 * context is wrapped in a HiltContextWrapper on first need, the component is built lazily under a
 * lock, and injection runs once, on whichever onAttach overload comes first. The view model
 * factory and layout inflater are also routed through the wrapper and component so that they see
 * the injected context.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class InjectableFragment11 extends BaseBottomSheetDialogFragment implements GeneratedComponentManager {
    public HiltContextWrapper componentManager;
    public boolean contextAvailable = false;
    public volatile ComponentManager2 component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initializeContext() {
        // Only the first call creates the wrapper and records contextAvailable, and later calls
        // keep both unchanged.
        if (this.componentManager == null) {
            this.componentManager = new HiltContextWrapper(super.getContext(), this);
            this.contextAvailable = ContextHelper.isEnabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // component, and the inner check stops two threads from both creating one.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new ComponentManager2(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only before any base context exists and while contextAvailable is false;
        // otherwise it returns the wrapper, creating it here if needed.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        initializeContext();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned so that views it inflates get the wrapper, not the raw activity,
        // as their context.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper contextWrapper = this.componentManager;
        // Rejects reattachment to a different activity than the one the existing wrapper wraps.
        ComposeUtilsKt.checkState(contextWrapper == null || ComponentManager2.unwrapContext(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        // The flag is shared by both onAttach overloads, so injection happens once even if both
        // are called.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FragmentInjector) generatedComponent()).inject(this);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FragmentInjector) generatedComponent()).inject(this);
    }
}
