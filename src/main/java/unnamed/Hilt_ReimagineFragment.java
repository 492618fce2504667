/*
 * Fragment base class that injects ReimagineFragment through ToolConfigFragmentInjector once
 * attached, and serves a wrapped context for it. The first attach builds a HiltContextWrapper and
 * reads the fallback flag. generatedComponent lazily creates a single ComponentManager2 under
 * componentLock. The injected flag limits injection to one run across both onAttach overloads.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_ReimagineFragment extends BaseFragment2 implements Task2 {
    public HiltContextWrapper viewComponentContext;
    public volatile ComponentManager2 componentHolder;
    public boolean needsContextFallback = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The wrapper and needsContextFallback are set together, only while the wrapper is still null.
     */
    public final void ensureComponentManager() {
        if (viewComponentContext == null) {
            Context context = super.getContext();
            viewComponentContext = new HiltContextWrapper(context, this);
            needsContextFallback = ContextHelper.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field combined with the second null check inside the lock stops two threads
        // from creating separate managers.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new ComponentManager2(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When the framework context is null, this returns null unless needsContextFallback was
        // true at wrapper creation. In that case the old wrapper is returned.
        if (super.getContext() == null && !needsContextFallback) {
            return null;
        }
        ensureComponentManager();
        return viewComponentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper viewComponentContext = this.viewComponentContext;
        // Reattaching is allowed only if the stored wrapper resolves to this same activity.
        Checks.checkState(viewComponentContext == null || ComponentManager.findActivity(viewComponentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // The flag flips before the injector runs, so any later onAttach skips injection.
        if (!injected) {
            injected = true;
            ((ToolConfigFragmentInjector) generatedComponent()).injectToolConfigFragment((ReimagineFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is built on every call rather than reusing viewComponentContext.
        return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((ToolConfigFragmentInjector) generatedComponent()).injectToolConfigFragment((ReimagineFragment) this);
        }
    }
}
