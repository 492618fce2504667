/*
 * Gives a fragment injected dependencies and a wrapped context. The component manager is built
 * lazily under a lock, either onAttach overload wraps the host context in a HiltContextWrapper and
 * injects the fragment once, and getContext and onGetLayoutInflater hand out that wrapper instead
 * of the raw context. The default ViewModel factory is passed through
 * ViewModelFactories.createFragmentViewModel.
 */
package unnamed;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseHiltFragment extends Fragment implements Task2 {
    public HiltContextWrapper hiltContextWrapper;
    public boolean contextInjected = false;
    public volatile ComponentManager2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initContextWrapper() {
        if (this.hiltContextWrapper == null) {
            Context context = super.getContext();
            this.hiltContextWrapper = new HiltContextWrapper(context, this);
            // The ContextHelper result lets getContext keep returning the wrapper even after the
            // raw fragment context becomes null.
            this.contextInjected = ContextHelper.shouldKeepContext(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // manager, and the second check under componentLock stops two threads from each creating
        // one.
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
    public final Context getContext() {
        // With no host context and contextInjected false this returns null, like a detached
        // fragment; otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContextWrapper();
        return this.hiltContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFragmentViewModel(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper contextWrapper = this.hiltContextWrapper;
        // On a repeat attach, the existing wrapper must unwrap to this same activity; a different
        // one makes checkState throw IllegalStateException.
        Preconditions.checkState(contextWrapper == null || ComponentManager.unwrapContext(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The injected flag keeps injection to one run even if both onAttach overloads execute for
        // the same attach.
        if (!this.injected) {
            this.injected = true;
            HiltComponent component = (HiltComponent) generatedComponent();
            component.inject(this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the cloned inflater get the HiltContextWrapper as their context
        // rather than the plain one.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            HiltComponent component = (HiltComponent) generatedComponent();
            component.inject(this);
        }
    }
}
