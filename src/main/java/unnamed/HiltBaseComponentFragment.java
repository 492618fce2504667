/*
 * Base fragment that supplies a dependency-injection component and wraps its context so that
 * context lookups and inflated views go through the component. The component manager is created
 * once under a lock and is shared by all callers. On the first attach, either onAttach overload
 * builds the context wrapper and runs the injection step one time. getContext and
 * onGetLayoutInflater then hand out the wrapper instead of the plain context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltBaseComponentFragment extends BaseBottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Volatile so that a manager built inside the lock is seen fully built by threads that read it
     * without locking.
     */
    public volatile ComponentManager2 componentManager;
    public final Object componentLock;
    /**
     * Set on the first attach, so a later call to either onAttach overload skips the injection
     * step.
     */
    public boolean injected;

    public HiltContextWrapper contextWrapper;

    public boolean hasParentContext;

    /**
     * The wrapper is created only once and reused. The parent-context check is recorded at that
     * moment and later read by getContext.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new HiltContextWrapper(super.getContext(), this);
            this.hasParentContext = ContextHelper.checkParentContext(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check avoids the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager2(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null before attachment unless a parent context was recorded; otherwise it
        // returns the wrapper, creating it if needed.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        } else {
            this.initContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default view model factory so that view models can be created from the
        // component.
        return ViewModelFactoryProvider.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity;
        // The check passes on the first attach, when no wrapper exists yet; afterwards the
        // activity must be the one the wrapper was built on.
        if (this.contextWrapper != null) {
            sameActivity = ComponentManager2.unwrapActivity(this.contextWrapper) == activity;
        } else {
            sameActivity = true;
        }

        ComposeUtilsKt.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; only the component and fragment types are checked.
            CreationListPickerFragmentInjector injector = (CreationListPickerFragmentInjector) generatedComponent();
            // Both casts require the component to be of the injector type and this instance to be
            // a CreationListPickerFragment, and they throw otherwise.
            CreationListPickerFragment fragment = (CreationListPickerFragment) this;
            injector.getClass();
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            CreationListPickerFragmentInjector injector = (CreationListPickerFragmentInjector) generatedComponent();
            CreationListPickerFragment fragment = (CreationListPickerFragment) this;
            injector.getClass();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a wrapped context gives views inflated through this fragment a context tied
        // to this fragment.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    public HiltBaseComponentFragment() {
        this.hasParentContext = false;
        this.componentLock = new Object();
        this.injected = false;
    }
}
