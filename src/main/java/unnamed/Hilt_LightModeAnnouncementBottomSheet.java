/*
 * Sets up dependency injection for a fragment. On first attach it wraps the context, builds a
 * component manager once and injects the fragment through that manager. ensureContext creates the
 * context wrapper lazily, getContext returns it, and layout inflaters are cloned with a wrapper so
 * that inflated views see it too. The injected flag limits injection to one run across both
 * onAttach overloads.
 */
package unnamed;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_LightModeAnnouncementBottomSheet extends BaseFragment
    implements GeneratedComponentManager
{
    public HiltContextWrapper contextWrapper;
    public boolean contextFixDisabled = false;

    public volatile ComponentManager2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_LightModeAnnouncementBottomSheet()
    {
        super();
    }

    @Override
    public final Object generatedComponent()
    {
        // Double-checked locking on the volatile field: only the first caller builds the manager,
        // and later callers reuse it without taking the lock.
        if (this.componentManager == null)
        {
            synchronized (this.componentManagerLock)
            {
                if (this.componentManager == null)
                {
                    this.componentManager = new ComponentManager2(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    public final void ensureContext()
    {
        if (contextWrapper == null)
        {
            this.contextWrapper = new HiltContextWrapper(super.getContext(), this);
            this.contextFixDisabled = ContextHelper.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext()
    {
        // With no base context, null is returned unless the context fix is disabled; in that case
        // the wrapper is still created if needed and returned.
        if (super.getContext() == null && !contextFixDisabled)
        {
            return null;
        }
        else
        {
            ensureContext();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return ViewModelFactories.createFragmentViewModel(
            this,
            super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity)
    {
        super.onAttach(activity);
        HiltContextWrapper wrapper = contextWrapper;
        // A second attach must come from the same activity as the existing wrapper; otherwise
        // checkState throws IllegalStateException.
        Preconditions.checkState(
            wrapper == null ||
            ComponentManager.getActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected)
        {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject(this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
    {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        ensureContext();
        if (!injected)
        {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject(this);
        }
    }
}
