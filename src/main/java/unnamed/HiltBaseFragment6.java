/*
 * Fragment base that wraps the host context in HiltContextWrapper and lazily creates a component
 * manager. It fetches its component once when attached. getContext, both onAttach overloads and
 * onGetLayoutInflater use wrapped contexts, so views inflated by the fragment see the wrapper.
 * View models get their default factory from FragmentViewModelFactory, layered over the superclass
 * factory.
 */
package unnamed;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltBaseFragment6 extends BaseFragment implements GeneratedComponentManager {
    public HiltContextWrapper contextWrapper;
    /**
     * Records whether the superclass context was valid when the wrapper was made. While true,
     * getContext keeps returning the wrapper even when the superclass context is null.
     */
    public boolean contextValid = false;

    public volatile ComponentManager2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null only when there is no superclass context and the wrapper was never marked
        // valid. Otherwise it makes sure the wrapper exists and returns it.
        if (super.getContext() == null && !this.contextValid) {
            return null;
        }
        ensureComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return FragmentViewModelFactory.create(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        // The wrapper is created once and kept. onAttach checks that later attaches unwrap to the
        // same activity.
        if (this.contextWrapper == null) {
            this.contextWrapper = new HiltContextWrapper(super.getContext(), this);
            this.contextValid = ContextHelper.isValidContext(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock. The second
        // check inside the lock keeps two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager2(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean z = true;
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = this.contextWrapper;
        // checkState fails when an existing wrapper unwraps to a different activity than the one
        // now attaching, that is, when this instance is attached again to a new activity.
        if (hiltContextWrapper != null && ComponentManager.unwrapActivity(hiltContextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // The component is fetched only on the first attach. The cast means this base must be
        // extended by OptionsModalFragment, or the cast throws ClassCastException.
        if (!this.injected) {
            this.injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            OptionsModalFragment fragment = (OptionsModalFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            OptionsModalFragment fragment = (OptionsModalFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call clones the inflater with a new wrapper around it, so inflation goes through
        // the wrapped context.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }
}
