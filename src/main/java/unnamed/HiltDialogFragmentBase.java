/*
 * Base for a bottom-sheet dialog fragment that builds its dependency component lazily, wraps its
 * context so lookups go through that component, and injects itself on first attach. Both onAttach
 * overloads call ensureContextWrapper and then inject once, guarded by the injected flag, so the
 * component must be creatable by then. Because injection casts this to CreationDetailFragment, any
 * other subclass fails with a ClassCastException when it attaches.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltDialogFragmentBase extends BaseBottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Created once, on first need, and reused. getContext returns it in place of the raw host
     * context.
     */
    public HiltContextWrapper componentContext;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully published
     * instance made on another thread.
     */
    public volatile ComponentManager2 component = null;
    public boolean isCustomContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Does nothing once the wrapper exists, so the custom-context flag is computed only from the
     * first host context seen.
     */
    public final void ensureContextWrapper() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new HiltContextWrapper(context, this);
            this.isCustomContext = ContextHelper.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            // The second check inside the lock stops two threads that both saw null from each
            // creating a manager.
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new ComponentManager2(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach the host context is null, and null is returned unless the custom-context
        // flag was set earlier.
        if (super.getContext() == null && !this.isCustomContext) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        return ViewModelFactoryProvider.createViewModelFactory(this, defaultViewModelProviderFactory);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = this.componentContext;
        // A wrapper left from an earlier attach must unwrap to this same activity, or checkState
        // fails with the message shown.
        ComposeUtilsKt.checkState(hiltContextWrapper == null || ComponentManager2.unwrapActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Injection runs at most once per instance, even if both onAttach overloads fire.
        if (!this.injected) {
            this.injected = true;
            ((CreationDetailFragmentInjector) generatedComponent()).injectCreationDetailFragment((CreationDetailFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater gets a fresh wrapper around the original inflater rather than
        // componentContext, so views inflated through it also resolve through this fragment.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((CreationDetailFragmentInjector) generatedComponent()).injectCreationDetailFragment((CreationDetailFragment) this);
        }
    }
}
