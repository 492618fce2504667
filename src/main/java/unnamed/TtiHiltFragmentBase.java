/*
 * Fragment base for ImageGeneratorFragment that supplies a HiltContextWrapper in place of the host
 * context and injects the fragment once through TtiFragmentComponent. Injection runs from
 * whichever onAttach overload comes first, and the injected flag blocks a repeat. The Activity
 * overload also refuses an attach to an activity other than the wrapper's. The component comes
 * from a single ComponentManager2 built lazily under componentLock. The context, layout inflater
 * and view model factory are all served through wrappers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragment;

public abstract class TtiHiltFragmentBase extends Fragment implements GeneratedComponentManager {
    public HiltContextWrapper contextWrapper;
    public volatile ComponentManager2 componentManager;
    public boolean contextCreated = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper whl = this.contextWrapper;
        // checkState fails with this message when an existing wrapper's activity differs from the
        // new one.
        ComposeUtilsKt.checkState(whl == null || ComponentManager2.getActivity(whl) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The framework's onAttach(Context) calls back into onAttach(Activity), so without this
        // flag one attach would inject twice.
        if (!this.injected) {
            this.injected = true;
            ((TtiFragmentComponent) generatedComponent()).inject((ImageGeneratorFragment) this);
        }
    }

    public final void ensureContextWrapper() {
        // Created once and then kept, so later attaches and getContext calls reuse the same
        // wrapper.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new HiltContextWrapper(context, this);
            // Recording this lets getContext keep returning the wrapper after super.getContext()
            // becomes null.
            this.contextCreated = ContextHelper.isHiltContext(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // The second null check inside the lock prevents two managers when threads race past
            // the first check.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager2(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null is returned only when there is no base context and contextCreated is false.
        if (super.getContext() == null && !this.contextCreated) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models are built through ViewModelFactoryProvider.
        return ViewModelFactoryProvider.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // A fresh wrapper around the cloned inflater makes inflated views see the wrapped context.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((TtiFragmentComponent) generatedComponent()).inject((ImageGeneratorFragment) this);
        }
    }
}
