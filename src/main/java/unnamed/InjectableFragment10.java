/*
 * Fragment base that wraps its context for a generated component and builds that component lazily.
 * getContext and both onAttach overloads call ensureComponentManager, which creates the wrapping
 * context once. generatedComponent creates its holder under a lock. The first attach fetches the
 * component as the injector, and injectedOnce makes later attaches skip that step.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class InjectableFragment10 extends Fragment implements GeneratedComponentManager {

    public volatile ComponentManager2 componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean injectedOnce = false;
    public HiltContextWrapper componentManager;

    @Override
    public final Context getContext() {
        // Returns null only while the fragment has no context and no wrapper has marked it
        // injected; otherwise it returns the wrapper, creating it first if needed, instead of the
        // plain context.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    public final void ensureComponentManager() {
        // Created at most once per instance; injected records whether the base context passed the
        // wrapper check at that moment.
        if (this.componentManager == null) {
            this.componentManager = new HiltContextWrapper(super.getContext(), this);
            this.injected = ContextHelper.isHiltWrapper(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field lets the unlocked read skip the lock once
        // the holder is set, and the second check inside the lock stops two threads from each
        // building a holder.
        if (this.componentHolder == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.componentHolder == null) {
                    this.componentHolder = new ComponentManager2(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching again is allowed only to the activity that the existing wrapper unwraps to;
        // otherwise checkState fails with this message.
        ComposeUtilsKt.checkState(this.componentManager == null || ComponentManager2.unwrapActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injectedOnce) {
            this.injectedOnce = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            Fragment fragment = this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflation goes through a clone of the inflater bound to a new wrapper, so views created
        // with it get that wrapping context.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injectedOnce) {
            this.injectedOnce = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            Fragment fragment = this;
            injector.getClass();
        }
    }
}
