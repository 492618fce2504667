/*
 * Base for a Hilt bottom-sheet dialog fragment that wraps its host context and builds its
 * component lazily. Both onAttach overloads create the context wrapper first, then fetch the
 * generated component once per instance. getContext and onGetLayoutInflater hand out wrappers, so
 * lookups and inflated views see the wrapped context. The component holder is created under a
 * lock, with double-checked reads of a volatile field, so concurrent callers share one instance.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltDialogFragment2 extends BaseBottomSheetDialogFragment implements GeneratedComponentManager {
    public HiltContextWrapper componentManager;
    public volatile ComponentManager2 componentHolder;
    /**
     * Set from the first wrapped context. While true, getContext keeps returning the wrapper even
     * after the host context becomes null.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    public boolean injectedFlag = false;

    /**
     * Creates the wrapper at most once. Later calls keep the first wrapper even if the host
     * context changes, which is why onAttach checks the activity first.
     */
    public final void initContextWrapper() {
        if (componentManager == null) {
            Context parentContext = super.getContext();
            componentManager = new HiltContextWrapper(parentContext, this);
            injected = ContextHelper.isInjectableContext(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read skips the lock once the holder exists. The second check inside the
        // lock stops two threads from both creating one.
        if (componentHolder == null) {
            Object lock;
            lock = componentLock;

            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = new ComponentManager2(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the first wrapped context was not
        // injectable; otherwise it returns the wrapper, creating it if needed.
        if (super.getContext() == null && !injected) {
            return null;
        } else {
            initContextWrapper();
            return componentManager;
        }
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper currentManager = componentManager;
        String msg = "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";

        // Attaching to a different activity fails this state check, because the wrapper from the
        // first attach would still be returned.
        ComposeUtilsKt.checkState(currentManager == null || ComponentManager2.getActivity(currentManager) == activity, msg);
        initContextWrapper();
        // injectedFlag makes the component fetch run once per instance, even if both onAttach
        // overloads fire.
        if (!injectedFlag) {
            injectedFlag = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            StylesFilterBottomFragment fragment = (StylesFilterBottomFragment) this;

            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a new wrapper, so views inflated here see this fragment's
        // wrapped context rather than the plain host one.
        return defaultInflater.cloneInContext(new HiltContextWrapper(defaultInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injectedFlag) {
            injectedFlag = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            StylesFilterBottomFragment fragment = (StylesFilterBottomFragment) this;

            component.getClass();
        }
    }
}
