/*
 * Fragment base that provides Hilt-style injection. It lazily builds one ComponentManager2 and
 * wraps the attached base context in a HiltContextWrapper bound to this fragment. That wrapper is
 * handed out from getContext() and through a cloned LayoutInflater. Both onAttach overloads create
 * the wrapper first and then run injection once. The view-model factory is built by
 * ViewModelFactoryProvider around the default one.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * A fragment base class that returns a Context wrapper
 */
public abstract class InjectingFragment extends BaseBottomSheetDialogFragment implements GeneratedComponentManager {
    // The root ContextWrapper for this Fragment.
    public HiltContextWrapper fragmentContext;

    // Whether getContext() returns the wrapper even when no base context is attached.
    public boolean disableGetContext = false;

    // Lazily created component manager for this Fragment.
    public volatile ComponentManager2 componentManager;

    // Lock used to guard the component manager creation.
    public final Object componentLock = new Object();
    /**
     * Set before the injector is fetched, so a second onAttach call skips injection.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read skip the lock once the
        // manager exists, and the second null check inside the lock stops two threads from each
        // creating a manager.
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
        // With no base context attached and the flag false, callers get null, as they would from
        // an unattached fragment.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureContext();
        return fragmentContext;
    }

    /**
     * Clones the inflater with a context wrapper bound to this fragment.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones rather than changes the base inflater, so only views inflated for this fragment
        // get the wrapper as their context.
        return baseInflater.cloneInContext(
                new HiltContextWrapper(baseInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            // The casts throw ClassCastException unless this fragment is a
            // VoiceGeneratorOptionsFragment and its component implements the matching injector.
            VoiceGeneratorOptionsFragment_GeneratedInjector injector =
                    (VoiceGeneratorOptionsFragment_GeneratedInjector) generatedComponent();
            VoiceGeneratorOptionsFragment fragment = (VoiceGeneratorOptionsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes when no wrapper exists yet or when the wrapper's activity is the one now
        // attaching; attaching again to a different activity throws IllegalStateException.
        final boolean isExternalContextWrapper = fragmentContext == null
                || ComponentManager2.activityOf(fragmentContext) == activity;
        Preconditions.checkState(isExternalContextWrapper,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // Injection happens only once even if onAttach is called more than once.
        if (!injected) {
            injected = true;
            VoiceGeneratorOptionsFragment_GeneratedInjector injector =
                    (VoiceGeneratorOptionsFragment_GeneratedInjector) generatedComponent();
            VoiceGeneratorOptionsFragment fragment = (VoiceGeneratorOptionsFragment) this;
            injector.getClass();
        }
    }

    public final void ensureContext() {
        if (fragmentContext == null) {
            // Runs once: later calls keep the first wrapper even if the base context changes.
            fragmentContext = new HiltContextWrapper(super.getContext(), this);
            disableGetContext = ContextHelper.isHiltContext(super.getContext());
        }
    }
}
