/*
 * Plain fragment base that follows the same component and context handling as the bottom-sheet
 * base. generatedComponent creates a ComponentManager2 once under a lock, and getContext hands out
 * a HiltContextWrapper around the base context. Both onAttach overloads set injectedFlag on the
 * first attach, so the component lookup and casts run only once.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Builds its component lazily and injects on first attach. A subclass that is not a
 * CommunityStylesFragment fails with ClassCastException on attach.
 */
public abstract class HiltFragmentBase10 extends Fragment implements GeneratedComponentManager {
    public final Object componentLock;
    public volatile ComponentManager2 componentManager;
    public HiltContextWrapper contextWrapper;
    public boolean injected;
    public boolean injectedFlag;

    public HiltFragmentBase10() {
        this.componentLock = new Object();
        this.injected = false;
        this.injectedFlag = false;
    }

    @Override // unnamed.GeneratedComponentManager
    public final Object generatedComponent() {
        // The volatile read avoids locking once the manager exists; the check is repeated under
        // componentLock so that concurrent first calls create a single manager.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager2(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context, null is returned unless the flag from ensureContextWrapper is
        // true; in that case the existing wrapper, or a new one, is returned.
        if (super.getContext() == null && !injected) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        HiltContextWrapper wrapper = contextWrapper;
        // A second attach must resolve to the same activity as the existing wrapper, or checkState
        // fails with the given message.
        ComposeUtilsKt.checkState(wrapper == null || ComponentManager2.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injectedFlag) {
            // The flag is set before the component is fetched, so later attaches through either
            // overload skip this block.
            injectedFlag = true;
            CreationFragmentInjector injector = (CreationFragmentInjector) generatedComponent();
            CommunityStylesFragment fragment = (CommunityStylesFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injectedFlag) {
            injectedFlag = true;
            CreationFragmentInjector injector = (CreationFragmentInjector) generatedComponent();
            CommunityStylesFragment fragment = (CommunityStylesFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Every inflater request gets a fresh clone bound to a new wrapper.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new HiltContextWrapper(super.getContext(), this);
            // The wrapper and the flag are created together, once; later calls keep them even if
            // the base context changes.
            injected = ContextHelper.isContextFixDisabled(super.getContext());
        }
    }
}
