/*
 * Gives a BaseFragment subclass the same wrapped context and inflater and single injection on
 * attach, with the component cast to EventListener. Injection casts this to DownloadScreenState,
 * so any subclass that is not one throws ClassCastException on attach.
 */
package unnamed;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltSupportFragment extends BaseFragment implements Task2 {

    public HiltContextWrapper componentContext;
    /**
     * volatile together with componentLock ensures only one ComponentManager2 is created, even
     * when first calls happen concurrently.
     */
    public volatile ComponentManager2 componentManager;
    public boolean useFragmentContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltSupportFragment() {
    }

    public final void initializeComponentContext() {
        // The wrapper is created once and kept afterwards, even if the base context changes.
        if (componentContext == null) {
            componentContext = new HiltContextWrapper(super.getContext(), this);
            useFragmentContext = ContextHelper.isHiltWrapper(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager2(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the wrapper flag is unset; otherwise
        // it returns the lazily created wrapper.
        if (super.getContext() == null && !useFragmentContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return ViewModelFactories.createFragmentViewModel(this, defaultFactory);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper wrapper = componentContext;
        // Rejects a reattach to a different activity, because the existing wrapper was built from
        // the first context.
        Preconditions.checkState(
                wrapper == null || ComponentManager.contextOf(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        initializeComponentContext();
        // Injection runs at most once per instance, whichever onAttach overloads the attach goes
        // through.
        if (!injected) {
            injected = true;
            ((EventListener) generatedComponent()).onEvent((DownloadScreenState) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((EventListener) generatedComponent()).onEvent((DownloadScreenState) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper is created around the inflater on every call.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }
}
