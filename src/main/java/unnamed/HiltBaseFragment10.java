/*
 * Fragment base that builds a Hilt component lazily and wraps the fragment's context.
 * ensureContext creates the wrapper at most once, and getContext and both onAttach overloads
 * depend on it. Each onAttach overload fetches the component once, guarded by the shared injected
 * flag.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltBaseFragment10 extends BaseFragment implements Task2 {
    public volatile ComponentManager2 componentManager;
    public HiltContextWrapper contextWrapper;
    public boolean contextReady = false;
    public final Object lock = new Object();
    public boolean injected = false;

    /**
     * The wrapper is made only on the first call, and contextReady is read at that moment and
     * never refreshed.
     */
    public final void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = new HiltContextWrapper(super.getContext(), this);
            contextReady = ContextHelper.isReady(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field lets later calls skip the lock, and the second null check inside the
        // lock keeps two threads from each building a manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager2(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only while the base context is null and contextReady is false; otherwise it
        // returns the wrapper, creating it if needed.
        if (super.getContext() == null && !contextReady) {
            return null;
        } else {
            ensureContext();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFragmentViewModel(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when an existing wrapper unwraps to an activity other than this one, because
        // ensureContext never replaces a wrapper it has already made.
        Preconditions.checkState(contextWrapper == null || ComponentManager.unwrap(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // The flag is set before the component is fetched, so a later onAttach through either
        // overload skips this block.
        if (!injected) {
            injected = true;
            final Injector injector = (Injector) generatedComponent();
            Fragment fragment = this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            final Injector injector = (Injector) generatedComponent();
            Fragment fragment = this;
            injector.getClass();
        }
    }
}
