/*
 * A fragment base sets up dependency injection. On attach it wraps the host context in a
 * HiltContextWrapper and injects the fragment exactly once. It also creates its component holder
 * lazily and thread-safely. Both onAttach overloads run the same ensure-then-inject sequence,
 * guarded by a flag. getContext, the layout inflater and the default view model factory are all
 * routed through the injection wrappers.
 */
package unnamed;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltBaseFragment7 extends BaseFragment implements GeneratedComponentManager {

    /**
     * This stays null until the first attach or context request, and is created once after that.
     */
    public HiltContextWrapper componentManager;
    public boolean disableContextFix = false;

    public volatile ComponentManager2 componentHolder;
    public final Object lock = new Object();
    public boolean injected = false;

    /**
     * The wrapper and the disable flag are computed together and only once, from the context
     * present at that moment.
     */
    public final void ensureContext() {
        if (componentManager == null) {
            componentManager = new HiltContextWrapper(super.getContext(), this);
            disableContextFix = ContextHelper.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A detached fragment reports no context unless the fix is disabled, and otherwise the
        // wrapper is handed out in place of the raw context.
        if (super.getContext() == null && !disableContextFix) {
            return null;
        }
        ensureContext();
        return componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // The flag limits injection to one call even when both onAttach overloads fire for the
        // same attach.
        if (!injected) {
            injected = true;
            ((iu6) generatedComponent()).inject((ElementsAdapterHost) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper previousContext = componentManager;
        // Reattaching to a different activity throws IllegalStateException, because the wrapper
        // would still point at the old one.
        Preconditions.checkState(previousContext == null || ComponentManager.getActivity(previousContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            ((iu6) generatedComponent()).inject((ElementsAdapterHost) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFragmentViewModel(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking builds the holder once, and the volatile field makes the finished
        // holder visible to other threads.
        if (componentHolder == null) {
            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = new ComponentManager2(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }
}
