/*
 * Base fragment that wraps its context and layout inflater in HiltContextWrapper and injects
 * itself through a component built lazily on first use. Both onAttach overloads set up the wrapper
 * and then pass the fragment to the component, cast to FragmentInjector, guarded by the injected
 * flag so this happens once per instance. getContext returns the wrapper instead of the base
 * context.
 */
package unnamed;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltFragment extends Fragment implements Task2 {

    public HiltContextWrapper componentContext;
    /**
     * volatile together with componentLock gives double-checked creation, so concurrent first
     * calls still build a single ComponentManager2.
     */
    public volatile ComponentManager2 componentManager;
    public boolean useFragmentContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltFragment() {
    }

    public final void initializeComponentContext() {
        // The wrapper is built once; later calls keep it even if the base context has changed.
        if (componentContext == null) {
            componentContext = new HiltContextWrapper(super.getContext(), this);
            useFragmentContext = ContextHelper.isHiltWrapper(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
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
        // Returns null only when there is no base context and the wrapper flag was never set;
        // otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && !useFragmentContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return ViewModelFactories.createFragmentViewModel(this, defaultFactory);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper wrapper = componentContext;
        // Fails when an existing wrapper belongs to a different activity, since the wrapper was
        // built from the first context and is not rebuilt.
        Preconditions.checkState(
                wrapper == null || ComponentManager.contextOf(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        initializeComponentContext();
        // The flag limits injection to one run, even when a single attach reaches both onAttach
        // overloads.
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            injector.onEvent(this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            injector.onEvent(this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call makes a new wrapper around the inflater instead of reusing componentContext.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }
}
