/*
 * Fragment base that wraps its context, builds its dependency component lazily and marks itself
 * injected on the first attach. Both onAttach overloads call initializeContext. On the first
 * attach only, they then fetch the component from generatedComponent, which creates
 * ComponentManager2 under componentLock. getContext and onGetLayoutInflater hand out
 * HiltContextWrapper instances, so inflated views see this fragment's context.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltBaseFragment8 extends BaseFragment implements GeneratedComponentManager {
    /**
     * Set from the base context when the wrapper is first built; it lets getContext keep returning
     * the wrapper even after the base context becomes null.
     */
    public boolean contextInitialized;
    public final Object componentLock = new Object();
    /**
     * Built once and reused, because initializeContext creates it only while it is null.
     */
    public HiltContextWrapper componentContext;
    /**
     * volatile so the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile ComponentManager2 componentManager;
    /**
     * Stops the injection step from running twice when onAttach is called again.
     */
    public boolean injected;

    public HiltBaseFragment8() {
        this.contextInitialized = false;
        this.injected = false;
    }

    public final void initializeContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new HiltContextWrapper(context, this);
            this.contextInitialized = ContextHelper.isHiltContext(super.getContext());
        }
    }

    @Override 
    public final Object generatedComponent() {
        // Double-checked creation: the second null check inside the lock stops two threads from
        // each building a manager.
        if (this.componentManager == null) {
            Object componentLock = this.componentLock;
            synchronized (componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager2(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override 
    public final Context getContext() {
        // Returns null before attach, unless a wrapper was already built from a Hilt context.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }

        this.initializeContext();
        return this.componentContext;
    }

    @Override 
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFragmentViewModel(this, super.getDefaultViewModelProviderFactory());
    }

    @Override 
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean contextMatches = false;
        // A reattach must target the same activity the wrapper was built for; the first attach,
        // with no wrapper yet, always passes.
        if(this.componentContext != null) {
            if(ComponentManager.getActivity(this.componentContext) == activity) {
                contextMatches = true;
            }
        }
        else {
            contextMatches = true;
        }

        Preconditions.checkArgument(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeContext();
        if(this.injected) {
            return;
        }

        this.injected = true;
        // Only the component and this fragment's type are checked; no members are set.
        HiltComponent hiltComponent = (HiltComponent)this.generatedComponent();
        HiltFragmentInterface injectTarget = (HiltFragmentInterface)this;
        hiltComponent.getClass();
    }

    @Override 
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapper around itself, so views inflated through it
        // resolve against this fragment's context.
        return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
    }

    @Override 
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeContext();
        if(this.injected) {
            return;
        }

        this.injected = true;
        HiltComponent hiltComponent = (HiltComponent)this.generatedComponent();
        HiltFragmentInterface injectTarget = (HiltFragmentInterface)this;
        hiltComponent.getClass();
    }
}
