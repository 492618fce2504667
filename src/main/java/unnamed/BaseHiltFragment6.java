/*
 * Supplies a fragment base that creates a Hilt dependency component on first use and wraps the
 * fragment's context and layout inflater in a HiltContextWrapper. generatedComponent builds the
 * ComponentManager2 lazily, and getContext and both onAttach overloads go through initContext so
 * the wrapper exists before it is handed out. Injection happens at most once per instance, guarded
 * by the injected flag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class BaseHiltFragment6 extends BaseFragment implements GeneratedComponentManager {
    public HiltContextWrapper hiltContext;
    /**
     * Volatile together with componentLock lets generatedComponent use double-checked locking, so
     * concurrent first calls create a single manager.
     */
    public volatile ComponentManager2 componentManager;
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initContext() {
        if (this.hiltContext == null) {
            this.hiltContext = new HiltContextWrapper(super.getContext(), this);
            this.contextInjected = ContextHelper.isEnabled(super.getContext());
        }
    }

    @Override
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

    @Override
    public final Context getContext() {
        // With no base context and contextInjected false there is nothing to wrap, so null is
        // returned; otherwise the wrapper is created on demand.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContext();
        return this.hiltContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFragmentViewModel(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a second attach to a different activity, since the wrapper created on the first
        // attach is kept and reused.
        Checks.checkState(this.hiltContext == null || ComponentManager.findActivity(this.hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        FragmentInjector injector = (FragmentInjector) generatedComponent();
        // The cast means injection only proceeds for TagsPickerFragment instances; any other
        // subclass fails with ClassCastException here.
        TagsPickerFragment target = (TagsPickerFragment) this;
        injector.getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        FragmentInjector injector = (FragmentInjector) generatedComponent();
        TagsPickerFragment target = (TagsPickerFragment) this;
        injector.getClass();
    }
}
