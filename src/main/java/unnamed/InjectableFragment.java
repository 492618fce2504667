/*
 * Gives a fragment dependency injection by lazily creating one component manager per fragment and
 * injecting into the fragment on its first attach. The fragment's context and layout inflater are
 * wrapped around the fragment, so anything obtained through them can reach its component. The
 * default view model factory is routed through a helper that also receives this fragment.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class InjectableFragment extends BaseFragment implements Task2 {
    public volatile ComponentManager2 componentManager;

    // Lock used to guard the ComponentManager instance.
    public final Object componentManagerLock = new Object();

    // boolean to ensure that injection is done exactly once despite that onAttach may
    // be called multiple times
    public boolean alreadyInjected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // This check rejects any repeat attach whose activity differs from the one the existing
        // wrapper was built on.
        HiltContextWrapper wrapper = this.contextWrapper;
        Preconditions.checkState(
                wrapper == null || ComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeContext();
        if (!alreadyInjected) {
            alreadyInjected = true;
            ((FragmentInjector) generatedComponent()).inject(this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        if (!alreadyInjected) {
            alreadyInjected = true;
            ((FragmentInjector) generatedComponent()).inject(this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // This returns null only while there is no base context and the wrapper was never marked
        // as attached. Otherwise callers get the wrapper, even after the base context is gone.
        if (super.getContext() == null && !contextAttached) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    public HiltContextWrapper contextWrapper;
    public boolean contextAttached = false;

    /**
     * The wrapper is built once, on first use, and later attaches reuse it.
     */
    public final void initializeContext() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new HiltContextWrapper(context, this);
            contextAttached = ContextHelper.allowsGetContext(super.getContext());
        }
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFragmentViewModel(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field lets the unlocked read skip the lock after the first call, and the
        // second check inside the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager2(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
