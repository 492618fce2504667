/*
 * Fragment base that builds its dependency component lazily and exposes a HiltContextWrapper as
 * its context and as its layout-inflater context. generatedComponent creates a single
 * ComponentManager2 under a lock and delegates to it. getContext and both onAttach overloads
 * create the wrapper on first use. On the first attach, the component is cast to
 * AgentHistoryInjector and the fragment to AgentHistoryFragment, guarded by the injected flag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.daltarel.freepik.features.agent.presentation.ui.AgentHistoryFragment;

public abstract class InjectableFragment9 extends Fragment implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked check in generatedComponent sees a fully built manager.
     */
    public volatile ComponentManager2 componentManager;
    public final Object componentLock;
    public boolean contextReady;
    public HiltContextWrapper componentContextWrapper;
    public boolean injected;

    public InjectableFragment9() {
        this.contextReady = false;
        componentLock = new Object();
        injected = false;
    }

    public InjectableFragment9(int contentLayoutId) {
        super(contentLayoutId);
        this.contextReady = false;
        componentLock = new Object();
        injected = false;
    }

    public final void ensureContextWrapper() {
        if (componentContextWrapper == null) {
            Context context = super.getContext();
            componentContextWrapper = new HiltContextWrapper(context, this);
            // The flag is read from ContextHelper only when the wrapper is first made. Afterwards
            // it lets getContext return the wrapper while the base context is null.
            contextReady = ContextHelper.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            Object contextLock = componentLock;
            synchronized (contextLock) {
                // Checked again under the lock so that concurrent first callers create only one
                // manager.
                if (componentManager == null) {
                    componentManager = new ComponentManager2(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null before attachment unless the flag is set; otherwise it returns the wrapper,
        // creating it if needed.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return componentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createViewModelFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a later attach comes from a different activity than the one the existing
        // wrapper belongs to; it passes when no wrapper exists yet.
        ComposeUtilsKt.checkState(
                componentContextWrapper == null
                        || ComponentManager2.findActivity(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        // The flag is shared with the Context overload, so injection runs once even if both
        // overloads are called.
        if (injected) return;
        injected = true;
        // the injector has nothing to inject; only the casts remain
        AgentHistoryInjector injector = (AgentHistoryInjector) generatedComponent();
        AgentHistoryFragment fragment = (AgentHistoryFragment) this;
        injector.getClass();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (injected) return;
        injected = true;
        AgentHistoryInjector injector = (AgentHistoryInjector) generatedComponent();
        AgentHistoryFragment fragment = (AgentHistoryFragment) this;
        injector.getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a new wrapper built from it, so views inflated here get a
        // wrapped context.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }
}
