/*
 * Base fragment that wraps its context and injects itself once when attached. The component
 * manager is built lazily under componentLock, the hiltContext wrapper is created on first need
 * and shared by getContext and onAttach, and both onAttach overloads lead to one injection guarded
 * by the injected flag. Injection casts this to AiFeatureFragment, so any other subclass fails
 * with a ClassCastException on attach.
 */
package unnamed;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.daltarel.freepik.features.ai.presentation.ui.AiFeatureFragment;

public abstract class BaseInjectFragment extends Fragment implements GeneratedComponentManager {

    public HiltContextWrapper hiltContext;
    public boolean contextInjected = false;

    public volatile ComponentManager2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initHiltContext() {
        if (hiltContext == null) {
            hiltContext = new HiltContextWrapper(super.getContext(), this);
            contextInjected = ContextHelper.isHiltContext(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked first read see a fully
        // built manager, and the second check inside the lock stops two threads from each creating
        // one.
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
        // Before attach super.getContext() is null, so this returns null unless contextInjected
        // was already set; otherwise the wrapper is built once and the same instance is returned
        // afterwards.
        if (super.getContext() == null && !contextInjected) {
            return null;
        } else {
            initHiltContext();
            return hiltContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFragmentViewModel(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Guava's checkState throws IllegalStateException when an existing wrapper unwraps to a
        // different activity than the one now attaching.
        Preconditions.checkState(
                hiltContext == null || ComponentManager.unwrapActivity(hiltContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initHiltContext();
        // Both onAttach overloads can run for one attach; setting the flag before injecting means
        // the members are injected at most once per instance.
        if (!injected) {
            injected = true;
            ((FragmentComponent) generatedComponent()).inject((AiFeatureFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrap the base inflater with its cloned instance as the Hilt hiltContext.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initHiltContext();
        if (!injected) {
            injected = true;
            ((FragmentComponent) generatedComponent()).inject((AiFeatureFragment) this);
        }
    }
}
