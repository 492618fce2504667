/*
 * Gives a bottom-sheet dialog fragment a dependency component. The fragment's context is wrapped
 * lazily in a HiltContextWrapper, and the component holder is built on demand under double-checked
 * locking. Injection runs once, on whichever onAttach overload comes first. getContext, the layout
 * inflater and the view-model factory all route through the wrapper or the component, so
 * initComponentManager must run before the wrapper is read.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltAppCompatBase extends BaseBottomSheetDialogFragment implements GeneratedComponentManager {
    public HiltContextWrapper componentManager;
    /**
     * Volatile so that a holder published by one thread is seen fully built by others during the
     * double-checked creation.
     */
    public volatile ComponentManager2 generatedComponentHolder;
    /**
     * Records whether the base context was already a component context when the wrapper was
     * created.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * Guards against a second injection when both attach overloads run.
     */
    public boolean injectionDone = false;

    public final void initComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new HiltContextWrapper(context, this);
            this.injected = ContextHelper.isHiltContext(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentHolder == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentHolder == null) {
                    this.generatedComponentHolder = new ComponentManager2(this);
                }
            }
        }
        return this.generatedComponentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context and no recorded component context, the wrapper cannot be built, so
        // null is returned.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = this.componentManager;
        // A re-attach must use the same activity that the existing wrapper came from, otherwise
        // checkState fails with the given message.
        ComposeUtilsKt.checkState(hiltContextWrapper == null || ComponentManager2.getActivityFrom(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (this.injectionDone) {
            return;
        }
        this.injectionDone = true;
        ((FragmentComponent) generatedComponent()).inject((DownloadingFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned over a wrapper, so inflated views see the component-aware
        // context.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (this.injectionDone) {
            return;
        }
        this.injectionDone = true;
        ((FragmentComponent) generatedComponent()).inject((DownloadingFragment) this);
    }
}
