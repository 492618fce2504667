/*
 * Base bottom-sheet fragment that wires dependency injection. It lazily builds one component
 * manager per fragment and wraps the host context in a HiltContextWrapper. Either onAttach
 * overload creates the wrapper and resolves the component, and the injected flag makes that happen
 * once per instance. getContext and onGetLayoutInflater then hand out the wrapped context instead
 * of the plain one.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class InjectableFragment8 extends BaseBottomSheetDialogFragment implements GeneratedComponentManager {
    public HiltContextWrapper contextWrapper;
    public boolean contextFixDisabled = false;
    public volatile ComponentManager2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: componentManager is volatile and is checked again under
        // componentLock, so concurrent first calls create only one manager.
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
        // Before attach, super.getContext() is null, and the method returns null unless
        // contextFixDisabled is already true. contextFixDisabled only becomes true in
        // initializeComponentContext.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper wrapper = this.contextWrapper;
        boolean sameActivity = true;
        // Checks that a wrapper created earlier belongs to the same activity. If it belongs to
        // another one, checkState fails with the message below.
        if (wrapper != null && ComponentManager2.findActivity(wrapper) != activity) {
            sameActivity = false;
        }
        ComposeUtilsKt.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The injected flag keeps later attaches from resolving the component again.
        if (!this.injected) {
            this.injected = true;
            // Resolve the component for this fragment
            BottomSheetInjector injector = (BottomSheetInjector) generatedComponent();
            InjectedBottomSheet fragment = (InjectedBottomSheet) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a HiltContextWrapper context means views inflated by this
        // fragment see the wrapped context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new HiltContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Resolve the component for this fragment
            BottomSheetInjector injector = (BottomSheetInjector) generatedComponent();
            InjectedBottomSheet fragment = (InjectedBottomSheet) this;
        }
    }

    /**
     * Runs only while contextWrapper is null, so contextFixDisabled is read from the base context
     * once, at the first call.
     */
    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new HiltContextWrapper(super.getContext(), this);
            this.contextFixDisabled = ContextHelper.isGetContextFixDisabled(super.getContext());
        }
    }
}
