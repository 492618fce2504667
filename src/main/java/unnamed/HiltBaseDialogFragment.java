package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltBaseDialogFragment extends xf5 implements kj5 {
    public volatile sa5 componentManager;
    public b1e componentContext;
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The wrapper is built once. Later calls keep the first one even if the base context changes.
     */
    public final void internalInject() {
        if (componentContext == null) {
            componentContext = new b1e(super.getContext(), this);
            contextInjected = fb5.a(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. componentManager is volatile, so other threads see a fully built
        // instance.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new sa5(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null, and null is returned unless contextInjected was
        // already set.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        internalInject();
        return componentContext;
    }

    @Override
    public final androidx.lifecycle.a0.b getDefaultViewModelProviderFactory() {
        return uj3.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // A second attach must reuse the activity the wrapper was built for.
        iy2.i(
                componentContext == null
                        || sa5.b(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );

        internalInject();
        // Both onAttach overloads can run for one attach, so this flag keeps injection to a single
        // call.
        if (!injected) {
            injected = true;
            // The cast holds only when this is a MenuFragment; other subclasses throw
            // ClassCastException here.
            MenuFragmentInjector component = (MenuFragmentInjector) generatedComponent();
            component.injectMenuFragment((MenuFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see the wrapped context.
        return layoutInflater.cloneInContext(new b1e(layoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        internalInject();
        if (!injected) {
            injected = true;
            MenuFragmentInjector component = (MenuFragmentInjector) generatedComponent();
            component.injectMenuFragment((MenuFragment) this);
        }
    }
}
