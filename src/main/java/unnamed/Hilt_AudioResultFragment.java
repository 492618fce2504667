/*
 * Adds dependency-injection plumbing to AudioResultFragment. It wraps the fragment's context and
 * layout inflater in a HiltContextWrapper. It builds the fragment component lazily under a lock
 * and routes view-model creation through ViewModelFactoryProvider. Both onAttach overloads share
 * the injected flag, so the injection step runs once per instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_AudioResultFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Set from ContextHelper when the wrapper is first built; when true, getContext returns the
     * wrapper even while the base context is null.
     */
    public boolean contextFixEnabled = false;
    /**
     * Volatile so the double-checked locking in generatedComponent publishes a fully built manager
     * to other threads.
     */
    public volatile ComponentManager2 componentManager;
    public final Object componentLock;
    public HiltContextWrapper contextWrapper;
    public boolean injected;

    public Hilt_AudioResultFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    public final void initContextWrapper() {
        // Built only once, so later attaches keep the wrapper made around the first context.
        if (this.contextWrapper == null) {
            this.contextWrapper = new HiltContextWrapper(super.getContext(), this);
            this.contextFixEnabled = ContextHelper.isContextFixEnabled(super.getContext());
        }
    }

    @Override // unnamed.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager2(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // A detached fragment with the fix disabled returns null, as a plain Fragment would.
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = this.contextWrapper;
        // The existing wrapper is tied to its first activity, so attaching to a different activity
        // fails this check.
        ComposeUtilsKt.checkState(hiltContextWrapper == null || ComponentManager2.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        FragmentComponent component = (FragmentComponent) generatedComponent();
        AudioResultFragment fragment = (AudioResultFragment) this;
        // getClass only checks that the component is not null; no members are set on the fragment
        // here.
        component.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call builds a new wrapper around the inflater from the superclass.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        FragmentComponent component = (FragmentComponent) generatedComponent();
        AudioResultFragment fragment = (AudioResultFragment) this;
        component.getClass();
    }
}
