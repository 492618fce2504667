/*
 * Base fragment that wraps its context in a HiltContextWrapper and lazily builds a
 * ComponentManager. That manager is given a supplier that reads the component of the hosting
 * activity's application. getContext and both onAttach variants go through ensureComponentManager,
 * so the wrapper is created on first use and reused after that. generatedComponent creates the
 * manager with double-checked locking on componentLock over the volatile field.
 * getDefaultViewModelProviderFactory uses the graph's factory when the graph is a
 * ViewModelComponentOwner, and the superclass default otherwise.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/**
 * Hilt-style base fragment of AiToolsFragment2; its injection step runs once.
 */
public abstract class HiltBaseActivityFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Created from super.getContext() the first time ensureComponentManager runs and then kept.
     * getContext returns this wrapper in place of the raw context.
     */
    public HiltContextWrapper componentManager;

    /**
     * Captured together with the wrapper. When true, getContext keeps returning the wrapper even
     * after the base context has become null.
     */
    public boolean disableContextFix = false;

    public volatile ComponentManager component;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new HiltContextWrapper(super.getContext(), this);
            disableContextFix = ContextHelper.isReady(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    // The supplier calls requireActivity, which throws if the fragment is not
                    // attached when it runs. The cast fails unless the application implements
                    // GeneratedComponentManager.
                    component = new ComponentManager(() -> ((GeneratedComponentManager<?>) requireActivity().getApplication()).generatedComponent());
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableContextFix) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        Object graph = generatedComponent();
        return graph instanceof ViewModelComponentOwner ? ((ViewModelComponentOwner) graph).viewModelFactory() : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        if (componentManager != null && ComponentManager.findActivity(componentManager) != activity) throw new IllegalStateException("onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // AiToolsFragment2 has no injected fields: the step only checks that the component exists.
            java.util.Objects.requireNonNull(generatedComponent());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater is cloned around a new wrapper built on the inflater itself, rather than
        // reusing componentManager.
        return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // AiToolsFragment2 has no injected fields: the step only checks that the component exists.
            java.util.Objects.requireNonNull(generatedComponent());
        }
    }
}
