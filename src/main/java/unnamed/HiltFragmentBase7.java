package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/**
 * Fragment base that wraps its context and injects SfxGeneratorFragment members on the first
 * attach.
 */
public abstract class HiltFragmentBase7 extends Fragment implements c85 {
    public HiltContextWrapper componentManager;
    public boolean contextReady = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Created once, lazily. ContextReady records whether the base context is a Hilt context.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new HiltContextWrapper(super.getContext(), this);
            contextReady = ContextHelper.isHiltContext(super.getContext());
        }
    }
    public volatile ComponentManager2 generatedComponentHolder;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets other threads see the holder once it is
        // built.
        if (generatedComponentHolder == null) {
            synchronized (componentLock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = new ComponentManager2(this);
                }
            }
        }
        return generatedComponentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null, unless contextReady was already set.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final androidx.lifecycle.a0.b getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching to a different activity fails this check.
        ComposeUtilsKt.checkState(componentManager == null || ComponentManager2.getActivity(componentManager) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Both onAttach overloads can run, and the flag makes injection happen only once.
        if (!injected) {
            injected = true;
            ((SfxGeneratorFragmentInjector) generatedComponent()).injectSfxGeneratorFragment((SfxGeneratorFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater li = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context wrapped with this fragment.
        return li.cloneInContext(new HiltContextWrapper(li, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((SfxGeneratorFragmentInjector) generatedComponent()).injectSfxGeneratorFragment((SfxGeneratorFragment) this);
        }
    }
}
