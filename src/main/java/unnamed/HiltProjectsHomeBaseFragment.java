/*
 * Fragment base class that injects ProjectsHomeFragment once it is attached and serves a wrapped
 * context for it. ensureComponentManager builds the HiltContextWrapper once from the framework
 * context, and getContext, both onAttach overloads and the layout inflater depend on it.
 * generatedComponent builds the ComponentManager2 lazily under a lock. The injected flag makes
 * injection run only once, even when both onAttach overloads are called.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsHomeFragment;

public abstract class HiltProjectsHomeBaseFragment extends BaseFragment2 implements Task2 {
    public HiltContextWrapper componentContext;
    public volatile ComponentManager2 componentManager;
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Creates the wrapper only on the first call, and reads the fix flag at that same moment.
     * Later calls keep both values even if the framework context changes.
     */
    public final void ensureComponentManager() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new HiltContextWrapper(context, this);
            disableGetContextFix = ContextHelper.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field means that concurrent callers build exactly
        // one ComponentManager2.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager2(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null once the framework context is gone, unless the fix flag was set when the
        // wrapper was made. In that case the existing wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper componentContext = this.componentContext;
        // A second attach is accepted only if the existing wrapper resolves to the same activity.
        // Otherwise checkState fails with the given message.
        Checks.checkState(componentContext == null || ComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // The flag is set before injecting, so a re-entrant attach during injection does not
        // inject twice.
        if (!injected) {
            injected = true;
            ((ProjectsHomeFragmentInjector) generatedComponent()).injectProjectsHomeFragment((ProjectsHomeFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater into a fresh wrapper, so views inflated here see the
        // component-aware context.
        return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((ProjectsHomeFragmentInjector) generatedComponent()).injectProjectsHomeFragment((ProjectsHomeFragment) this);
        }
    }
}
