/*
 * Base dialog fragment that wraps its context in a HiltContextWrapper and fetches a lazily built
 * component on first attach. Either onAttach overload creates the wrapper if it is missing, and
 * the first attach calls generatedComponent, which builds the ComponentManager2 under
 * double-checked locking. getContext and the layout inflater both hand out wrapper-based contexts,
 * and the default ViewModel factory is wrapped through ViewModelFactories.
 */
package unnamed;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class InjectableDialogFragment extends BaseFragment implements GeneratedComponentManager {
    public HiltContextWrapper contextWrapper;
    /**
     * Shared by both onAttach overloads, so the component lookup runs once per instance rather
     * than once per attach.
     */
    public boolean injected = false;
    /**
     * Recorded when the wrapper is created; lets getContext keep returning the wrapper after
     * super.getContext() becomes null.
     */
    public boolean isHiltContext = false;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully published
     * manager.
     */
    public volatile ComponentManager2 componentManager;
    public final Object componentLock = new Object();

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameContext = true;
        // A second attach to an activity other than the one the existing wrapper resolves to fails
        // checkState with IllegalStateException; the first attach has no wrapper yet and always
        // passes.
        if (this.contextWrapper != null && ComponentManager.findActivity(this.contextWrapper) != activity) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The cast and getClass() throw if the component is null or not a ComponentEntryPoint;
            // nothing else is done with it here.
            ComponentEntryPoint entryPoint = (ComponentEntryPoint) generatedComponent();
            DialogInjectionTarget target = (DialogInjectionTarget) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ComponentEntryPoint entryPoint = (ComponentEntryPoint) generatedComponent();
            DialogInjectionTarget target = (DialogInjectionTarget) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a wrapper built around the parent inflater and
        // this fragment.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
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

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Created once, from whatever base context exists at this moment; later calls keep
            // this wrapper even if the base context changes.
            this.contextWrapper = new HiltContextWrapper(super.getContext(), this);
            this.isHiltContext = ContextHelper.isHiltContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the earlier one was not a Hilt
        // context; otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFragmentViewModel(this, super.getDefaultViewModelProviderFactory());
    }
}
