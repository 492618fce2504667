/*
 * Fragment base that gives subclasses a wrapped context and a lazily built component. The wrapper
 * is created once and shared by getContext and both onAttach overloads. The component manager is
 * built under double-checked locking. Whichever onAttach runs first fetches the component and sets
 * injectedFlag, so the other overload does not repeat it.
 */
package unnamed;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * An internal base fragment class that provides context and generated components to its
 * subclasses.
 */
public abstract class HiltBaseFragment11 extends BaseFragment implements Task2 {

    public HiltContextWrapper componentContext;
    public volatile ComponentManager2 componentManager;
    public boolean injected = false;
    public final Object componentLock = new Object();
    public boolean injectedFlag = false;

    /**
     * Idempotent: the wrapper and injected are set together, only on the first call, from the base
     * context at that moment.
     */
    public final void initContext() {
        if (componentContext == null) {
            componentContext = new HiltContextWrapper(super.getContext(), this);
            injected = ContextHelper.isHilt(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The field is volatile, so a thread that skips the lock sees a fully built manager. The
        // second null check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            Object lock = componentLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager2(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when no base context exists and initContext never saw a Hilt context;
        // otherwise the cached wrapper is returned.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFragmentViewModel(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper currentContext = componentContext;
        // A wrapper kept from an earlier attach must unwrap to this same activity, so reattaching
        // the instance to a different activity fails here.
        Preconditions.checkArgument(
                currentContext == null ||
                        ComponentManager.unwrap(currentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initContext();
        if (!this.injectedFlag) {
            injectedFlag = true;
            GeneratedFragmentComponent component = (GeneratedFragmentComponent) generatedComponent();
            // Subclasses must implement HiltFragmentMarker, or this cast throws ClassCastException
            // during attach.
            HiltFragmentMarker marker = (HiltFragmentMarker) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the default inflater in a new HiltContextWrapper, so views inflated
        // through the clone get the wrapped context.
        return defaultInflater.cloneInContext(new HiltContextWrapper(defaultInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            GeneratedFragmentComponent component = (GeneratedFragmentComponent) generatedComponent();
            HiltFragmentMarker marker = (HiltFragmentMarker) this;
            component.getClass();
        }
    }
}
