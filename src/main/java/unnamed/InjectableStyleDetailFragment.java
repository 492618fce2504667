/*
 * Base fragment that adds dependency injection to StyleDetailFragment. It wraps the host context
 * in a HiltContextWrapper and lazily builds a single component manager under a lock. On the first
 * attach, it casts the generated component to StyleDetailFragmentInjector and injects the fragment
 * once. The wrapped context is also given to layout inflation, and the default view-model factory
 * is wrapped via ViewModelFactoryProvider.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

public abstract class InjectableStyleDetailFragment extends Fragment implements GeneratedComponentManager {
    public HiltContextWrapper componentManager;
    public volatile ComponentManager2 generatedComponentManager;
    public boolean injected = false;
    public final Object componentLock = new Object();
    public boolean contextReady = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside the lock stops two threads from each creating a ComponentManager2.
        if (this.generatedComponentManager == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new ComponentManager2(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    /**
     * Creates the wrapper only once. contextReady records whether the base context was ready at
     * that moment, which getContext uses after the base context is gone.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new HiltContextWrapper(super.getContext(), this);
            this.contextReady = ContextHelper.isContextReady(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach there is no context and null is returned. Once a ready context has been
        // recorded, the wrapper is still returned even when the base context becomes null.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper wrapper = this.componentManager;
        // If the fragment is attached again to a different activity, the check below fails,
        // because the existing wrapper still refers to the first one.
        boolean sameActivity = wrapper == null || ComponentManager2.findActivity(wrapper) == activity;

        ComposeUtilsKt.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureComponentManager();
        // Fragment's onAttach(Context) can itself call onAttach(Activity), so this shared flag
        // keeps a single attach from injecting twice.
        if (!this.injected) {
            this.injected = true;

            ((StyleDetailFragmentInjector) generatedComponent())
                    .injectStyleDetailFragment((StyleDetailFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);

        // Clones the inflater with a HiltContextWrapper built from it and this fragment, so
        // layouts inflated for the fragment get that wrapper as their context.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;

            ((StyleDetailFragmentInjector) generatedComponent())
                    .injectStyleDetailFragment((StyleDetailFragment) this);
        }
    }
}
