/*
 * Base fragment that supplies a Hilt context and component to its subclass. getContext and the
 * layout inflater hand out a HiltContextWrapper that ensureComponentManager builds once, while
 * generatedComponent lazily creates a single ComponentManager2. Either onAttach overload builds
 * the wrapper and requests the component once, guarded by injected, and view model creation goes
 * through ViewModelFactories.
 */
package unnamed;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_SearchSuggestionFragment extends Fragment implements Task2 {
    public HiltContextWrapper componentManager;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built instance;
     * creation itself happens under lock.
     */
    public volatile ComponentManager2 component;
    /**
     * When true, getContext keeps returning the wrapper even after the fragment's own context is
     * gone.
     */
    public boolean contextAvailable = false;
    public final Object lock = new Object();
    public boolean injected = false;

    public final void ensureComponentManager() {
        // Built only once; later calls keep the first wrapper even if the fragment's context has
        // changed.
        if (this.componentManager == null) {
            Context context = super.getContext();
            HiltContextWrapper hiltContextWrapper = new HiltContextWrapper(context, this);
            this.componentManager = hiltContextWrapper;
            this.contextAvailable = ContextHelper.isContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = new ComponentManager2(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no context and the context fix is off.
        if (super.getContext() != null || this.contextAvailable) {
            ensureComponentManager();
            return this.componentManager;
        }
        return null;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory createFragmentFactory = ViewModelFactories.createFragmentViewModel(this, super.getDefaultViewModelProviderFactory());
        return createFragmentFactory;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = this.componentManager;
        // A repeat attach must come from the activity the existing wrapper unwraps to, or
        // checkState throws.
        Preconditions.checkState(hiltContextWrapper == null || ComponentManager.unwrap(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // The flag is shared by both onAttach overloads, so the component is requested only once.
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            Fragment target = this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater superInflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive the wrapped context rather than the plain one.
        LayoutInflater newInflater = superInflater.cloneInContext(new HiltContextWrapper(superInflater, this));
        return newInflater;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            Fragment target = this;
            injector.getClass();
        }
    }
}
