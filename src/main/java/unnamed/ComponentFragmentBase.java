/*
 * Connects a bottom-sheet fragment to a dependency-injection component graph. On attach, the
 * fragment's context is wrapped in a HiltContextWrapper, and the component is resolved, built
 * lazily from the Application's own generated component. getContext and onGetLayoutInflater then
 * hand out wrapped contexts, and getDefaultViewModelProviderFactory draws its factory from the
 * same graph. Building the component needs the fragment's activity, so attach must come first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Hilt base for a bottom sheet, the one VideoEditChatConfiguratorFragment extends.
 */
public abstract class ComponentFragmentBase extends BaseBottomSheetFragment implements GeneratedComponentManager<Object> {
    public HiltContextWrapper componentContextWrapper;
    /**
     * volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile ComponentManager componentManager;
    public boolean contextAttached;
    public final Object componentLock;
    /**
     * Shared by both onAttach overloads, so the component check runs at most once per instance.
     */
    public boolean injected;

    public ComponentFragmentBase() {
        this.contextAttached = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Builds the wrapper only on the first call; later calls leave it and contextAttached
     * unchanged.
     */
    public final void ensureContextAttached() {
        if (this.componentContextWrapper == null) {
            Context baseContext = super.getContext();
            componentContextWrapper = new HiltContextWrapper(baseContext, this);
            contextAttached = ContextHelper.isReady(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // requireActivity throws if the fragment is not attached, and the Application
                    // must implement GeneratedComponentManager or the cast fails.
                    componentManager = new ComponentManager(() -> ((GeneratedComponentManager<?>) requireActivity().getApplication()).generatedComponent());
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null before any wrapper exists and no base context is set; once contextAttached
        // is true, the existing wrapper is returned even without a base context.
        if (super.getContext() == null && !contextAttached) {
            return null;
        } else {
            ensureContextAttached();
            return componentContextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        Object graph = generatedComponent();
        return graph instanceof ViewModelComponentOwner ? ((ViewModelComponentOwner) graph).viewModelFactory() : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper contextWrapper = componentContextWrapper;
        // A second attach to a different activity throws, since the wrapper was built around the
        // first one.
        if (contextWrapper != null && ComponentManager.findActivity(contextWrapper) != activity) throw new IllegalStateException("onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextAttached();
        if (!injected) {
            injected = true;
            // VideoEditChatConfiguratorFragment has no injected fields: the step only checks that the component exists.
            java.util.Objects.requireNonNull(generatedComponent());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is made on each call, so views inflated through this inflater see the
        // component-aware context.
        return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextAttached();
        if (!injected) {
            injected = true;
            // VideoEditChatConfiguratorFragment has no injected fields: the step only checks that the component exists.
            java.util.Objects.requireNonNull(generatedComponent());
        }
    }
}
