/*
 * Base for a bottom sheet fragment that takes part in Hilt injection. It lazily builds its
 * component and hands out a context and a layout inflater wrapped around the fragment. Both
 * onAttach overloads create the context wrapper before fetching the component, and injectionDone
 * limits the injection step to the first attach.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltInjectedFragment extends BaseBottomSheetDialogFragment implements GeneratedComponentManager {
    public HiltContextWrapper componentManager;
    public volatile ComponentManager2 componentHolder;
    public boolean contextRetained = false;

    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside the lock stops two racing threads from each building a manager.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new ComponentManager2(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (componentManager == null) {
            Context parentContext = super.getContext();
            componentManager = new HiltContextWrapper(parentContext, this);
            // contextRetained is computed once, together with the wrapper. getContext later uses
            // it to decide whether to answer when there is no parent context.
            contextRetained = ContextHelper.isHiltWrapped(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no parent context and no retained flag, the fragment reports no context rather than
        // building a wrapper around null.
        if (super.getContext() == null && !contextRetained) {
            return null;
        }
        ensureContextWrapper();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper wrapper = componentManager;

        // Re-attaching is allowed only to the same activity the existing wrapper was built on; any
        // other activity fails this check.
        ComposeUtilsKt.checkState(
                wrapper == null || ComponentManager2.unwrap(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();
        if (!injectionDone) {
            injectionDone = true;
            // The component has no members to inject into this fragment.
            FragmentComponent fragmentComponent = (FragmentComponent) generatedComponent();
            // This cast requires the subclass to be AudioRecorderModalFragment; any other subclass
            // throws here on its first attach.
            AudioRecorderModalFragment target = (AudioRecorderModalFragment) this;
        }
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injectionDone) {
            injectionDone = true;
            FragmentComponent fragmentComponent = (FragmentComponent) generatedComponent();
            AudioRecorderModalFragment target = (AudioRecorderModalFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createViewModelFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}
