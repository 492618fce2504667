/*
 * Lazily builds a context wrapper and a component holder for a fragment. getContext hands out the
 * wrapper, which ensureComponentManager creates on first use. generatedComponent builds its holder
 * once under componentLock from the hosting Application's component.
 * getDefaultViewModelProviderFactory takes its factory from that component when the component
 * exposes one, and otherwise falls back to Fragment's default.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/**
 * Fragment base of SfxGeneratorFragment that wraps its context; its injection step runs on the
 * first attach.
 */
public abstract class Hilt_SfxGeneratorFragment extends Fragment implements GeneratedComponentManager<Object> {
    public HiltContextWrapper componentManager;
    /**
     * Set together with componentManager. When it is true, getContext returns the wrapper even if
     * the base context is now null.
     */
    public boolean contextReady = false;
    public final Object componentLock = new Object();
    /**
     * Keeps the injection step to a single run even when both onAttach overloads execute.
     */
    public boolean injected = false;

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new HiltContextWrapper(super.getContext(), this);
            contextReady = ContextHelper.isReady(super.getContext());
        }
    }
    public volatile ComponentManager generatedComponentHolder;

    @Override
    public final Object generatedComponent() {
        if (generatedComponentHolder == null) {
            synchronized (componentLock) {
                if (generatedComponentHolder == null) {
                    // The supplier reaches the Application through requireActivity, which throws
                    // IllegalStateException when the fragment is not attached to an activity.
                    generatedComponentHolder = new ComponentManager(() -> ((GeneratedComponentManager<?>) requireActivity().getApplication()).generatedComponent());
                }
            }
        }
        return generatedComponentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextReady) {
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
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // ensureComponentManager never rebuilds an existing wrapper. A fragment reattached to a
        // different activity would therefore keep a wrapper built on the old context, so this
        // check fails instead.
        if (componentManager != null && ComponentManager.findActivity(componentManager) != activity) throw new IllegalStateException("onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // No injector for SfxGeneratorFragment exists in the graph yet: the step only checks that the component exists.
            java.util.Objects.requireNonNull(generatedComponent());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater li = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is built around the inflater on every call; componentManager is not
        // reused.
        return li.cloneInContext(new HiltContextWrapper(li, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // No injector for SfxGeneratorFragment exists in the graph yet: the step only checks that the component exists.
            java.util.Objects.requireNonNull(generatedComponent());
        }
    }
}
