/*
 * Base for a Hilt fragment that wraps its host context and injects the concrete
 * VideoGeneratorFragment through its generated component. Either onAttach overload builds the
 * context wrapper. On the first attach only, it casts the component to ResultCallback18 and passes
 * this fragment to accept. getContext and onGetLayoutInflater hand out wrappers. The component
 * holder is created lazily under a lock, so concurrent callers share one instance.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

public abstract class HiltFragment12 extends Fragment implements GeneratedComponentManager {
    public HiltContextWrapper componentManager;
    public volatile ComponentManager2 componentHolder;
    /**
     * Records whether the first wrapped context is injectable. While true, getContext returns the
     * wrapper even after the host context becomes null.
     */
    public boolean contextReady = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Builds the wrapper only once, from the host context present at that moment. It stays fixed
     * across later attaches.
     */
    public final void initContextWrapper() {
        if (componentManager == null) {
            Context parentContext = super.getContext();
            componentManager = new HiltContextWrapper(parentContext, this);
            contextReady = ContextHelper.isInjectableContext(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read avoids the lock after creation, and the inner
        // check keeps a second thread from replacing an existing holder.
        if (componentHolder == null) {
            Object lock;
            lock = componentLock;

            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = new ComponentManager2(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the first wrapped context was not
        // injectable.
        if (super.getContext() == null && !contextReady) {
            return null;
        } else {
            initContextWrapper();
            return componentManager;
        }
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper currentManager = componentManager;
        String msg = "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";

        // A second attach to another activity fails this check, because the wrapper from the first
        // attach would still refer to the old one.
        ComposeUtilsKt.checkState(currentManager == null || ComponentManager2.getActivity(currentManager) == activity, msg);
        initContextWrapper();
        // injected makes injection happen once per instance, whichever onAttach overload runs
        // first.
        if (!injected) {
            injected = true;
            ResultCallback18 injectableComponentInterface = (ResultCallback18) generatedComponent();

            // The cast assumes every subclass is a VideoGeneratorFragment; any other subclass
            // throws ClassCastException here.
            VideoGeneratorFragment thisFragment = (VideoGeneratorFragment) this;

            VideoGeneratorFragment fragment = thisFragment;
            injectableComponentInterface.accept((VideoGeneratorFragment) fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater defaultLayoutInflater = super.onGetLayoutInflater(bundle);
        LayoutInflater inflater = defaultLayoutInflater;

        // Cloning with a new wrapper makes views inflated by this fragment resolve against the
        // wrapped context.
        return inflater.cloneInContext(new HiltContextWrapper(defaultLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ResultCallback18 injectableComponentInterface = (ResultCallback18) generatedComponent();

            VideoGeneratorFragment thisFragment = (VideoGeneratorFragment) this;

            VideoGeneratorFragment fragment = thisFragment;
            injectableComponentInterface.accept((VideoGeneratorFragment) fragment);
        }
    }
}
