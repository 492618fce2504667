/*
 * Base fragment that gives its subclass a Hilt component. It wraps the host context in a
 * HiltContextWrapper, builds the component manager lazily, and injects the fragment once, on its
 * first attach. getContext, the layout inflater and the default view model factory all go through
 * the wrapper or the component. The wrapper must therefore exist first, and each onAttach overload
 * builds it before injecting.
 */
package unnamed;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class InjectedFragment4 extends Fragment implements Task2 {
    public volatile ComponentManager2 componentManager;
    public final Object componentLock = new Object();
    /**
     * Set from ContextHelper when the wrapper is built. While it is true, getContext keeps
     * returning the wrapper even when the host context is null.
     */
    public boolean hiltReady = false;
    public boolean injected = false;

    public HiltContextWrapper componentContext;

    @Override
    public final Context getContext() {
        // Before the first attach both conditions hold, so null is returned instead of building a
        // wrapper around a null context.
        if (super.getContext() == null && !this.hiltReady) {
            return null;
        }
        this.ensureContextWrapper();
        return this.componentContext;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile read skips the lock once a manager exists. The
        // second check inside the lock stops a racing thread from replacing a manager that is
        // already stored.
        if (this.componentManager == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager2(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bl) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bl);
        return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory base = super.getDefaultViewModelProviderFactory();
        return ViewModelFactories.createFragmentViewModel(this, base);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        // Both onAttach overloads can run for one attach, so this flag limits injection to the
        // first of them.
        if (!this.injected) {
            this.injected = true;
            ((FragmentComponent2)this.generatedComponent()).inject((com.daltarel.freepik.features.camera.presentation.ui.CameraFragment)this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltWrapper = this.componentContext;
        // A wrapper left from an earlier attach must belong to this same activity. A different
        // activity means the fragment instance was kept and attached again, and checkState then
        // throws.
        boolean sameContext = (hiltWrapper == null) || (ComponentManager.findActivity(hiltWrapper) == activity);
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentComponent2)this.generatedComponent()).inject((com.daltarel.freepik.features.camera.presentation.ui.CameraFragment)this);
        }
    }

    public final void ensureContextWrapper() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new HiltContextWrapper(context, this);
            this.hiltReady = ContextHelper.isContextFixEnabled(super.getContext());
        }
    }
}
