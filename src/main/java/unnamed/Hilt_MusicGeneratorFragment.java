/*
 * A base fragment that follows the same attach-and-context scheme as HiltInjectedSheet, but on a
 * plain Fragment. Its one-time attach step injects dependencies by calling inject on the
 * component, with this fragment cast to MusicGeneratorFragment. Any subclass other than
 * MusicGeneratorFragment therefore fails with ClassCastException on attach. The component is built
 * lazily under a lock, the context wrapper is built on first demand, and inflaters and the
 * view-model factory are passed through wrappers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_MusicGeneratorFragment extends Fragment implements GeneratedComponentManager {

    public HiltContextWrapper contextWrapper;
    public volatile ComponentManager2 componentManager;
    public boolean contextFromActivity = false;
    public final Object componentLock = new Object();
    /**
     * Set before inject runs, so a second onAttach call, whether from the other overload or a
     * later attach, never injects again.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the unlocked check skips the lock once a manager exists, and
        // the locked check stops two threads from each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager2(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new HiltContextWrapper(super.getContext(), this);
            contextFromActivity = ContextHelper.isActivityContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while the base fragment has no context and contextFromActivity is
        // false.
        if (super.getContext() != null || contextFromActivity) {
            ensureContextWrapper();
            return contextWrapper;
        }
        return null;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a re-attach to a different activity, because the kept wrapper is still tied to
        // the first one.
        ComposeUtilsKt.checkState(contextWrapper == null || ComponentManager2.unwrapActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((InjectorComponent) generatedComponent()).inject((MusicGeneratorFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Runs on every attach, but the flag limits injection to the first, so fields injected
        // then are kept across later attaches.
        if (!injected) {
            injected = true;
            ((InjectorComponent) generatedComponent()).inject((MusicGeneratorFragment) this);
        }
    }
}
