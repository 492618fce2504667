/*
 * Base fragment that prepares dependency injection before the fragment uses its context. It wraps
 * the platform context in a HiltContextWrapper, lazily builds a single ComponentManager2, and
 * injects the fragment through that component on first attach. Both onAttach overloads share the
 * injectionDone flag, so injection runs once per instance. getContext, the layout inflater and the
 * default ViewModel factory are all routed through the wrapper or the component.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

public abstract class Hilt_FramePickerHistoryFragment extends Fragment implements Task2 {
    public HiltContextWrapper componentContext;
    public volatile ComponentManager2 componentManager;
    public boolean injected = false;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = new HiltContextWrapper(super.getContext(), this);
            // `injected` records the ContextHelper check on the current context; getContext relies
            // on it to decide whether to keep returning the wrapper once the platform context is
            // gone.
            injected = ContextHelper.keepsContextWhenDetached(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets a thread see a manager built by another,
        // and the second null check under the lock stops two managers from being built.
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
        // Returns null only when there is no platform context and `injected` is false; otherwise
        // the wrapper is built if needed and returned.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = componentContext;
        boolean z = true;
        // If a wrapper exists from an earlier attach, it must belong to the same activity; a
        // different one makes checkState throw IllegalStateException with this message.
        if (hiltContextWrapper != null && ComponentManager.findActivity(hiltContextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injectionDone) {
            // The flag is set before inject, so a second attach through either overload skips
            // injection.
            injectionDone = true;
            ((FragmentInjector) generatedComponent()).inject(this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injectionDone) {
            injectionDone = true;
            ((FragmentInjector) generatedComponent()).inject(this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapper so views it inflates receive the injection-aware
        // context.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform's default factory so view models built for this fragment go through
        // ViewModelFactories.
        return ViewModelFactories.createFragmentViewModel(this, super.getDefaultViewModelProviderFactory());
    }
}
