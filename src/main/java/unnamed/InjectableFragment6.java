/*
 * Base fragment that builds its dependency-injection component lazily, wraps its Context and
 * layout inflater in HiltContextWrapper, and creates view models through ViewModelFactories. Each
 * onAttach overload makes sure the context wrapper exists and fetches the component, with
 * fragmentInjected limiting that fetch to the first attach. The Activity overload also requires
 * that a later attach uses the same activity. By default the fragment inflates
 * fragment_form_placeholder_page.
 */
package unnamed;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.daltarel.freepik.R;

public abstract class InjectableFragment6 extends Fragment implements Task2 {
    public HiltContextWrapper contextWrapper;
    /**
     * volatile together with componentLock gives double-checked creation, so only one
     * ComponentManager2 is made even if threads race.
     */
    public volatile ComponentManager2 componentManager;
    public boolean contextInitialized;
    public final Object componentLock;
    public boolean fragmentInjected;

    public InjectableFragment6() {
        super(R.layout.fragment_form_placeholder_page);
        this.contextInitialized = false;
        this.componentLock = new Object();
        this.fragmentInjected = false;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new HiltContextWrapper(super.getContext(), this);
            // Records what ContextHelper.unwrap returns for the base context; getContext uses it
            // when the base context is null.
            this.contextInitialized = ContextHelper.unwrap(super.getContext());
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
        // Before attach the base context is null, so null is returned unless contextInitialized
        // was set; otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFragmentViewModel(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = this.contextWrapper;
        boolean sameContext = true;
        // An existing wrapper must unwrap to this activity; reattaching to a different one makes
        // checkArgument throw IllegalArgumentException.
        if (hiltContextWrapper != null && ComponentManager.unwrapActivity(hiltContextWrapper) != activity) {
            sameContext = false;
        }
        Preconditions.checkArgument(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both onAttach overloads can run for the same attach, and this flag keeps the component
        // lookup to one call.
        if (!this.fragmentInjected) {
            this.fragmentInjected = true;
            FragmentComponentEntry entry = (FragmentComponentEntry) generatedComponent();
            Fragment injectedFragment = this;
            entry.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated with the returned inflater see a HiltContextWrapper around the original
        // inflater instead of the plain context.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.fragmentInjected) {
            this.fragmentInjected = true;
            FragmentComponentEntry entry = (FragmentComponentEntry) generatedComponent();
            Fragment injectedFragment = this;
            entry.getClass();
        }
    }
}
