/*
 * Base for a bottom sheet fragment that hands out a wrapped context and a lazily built component.
 * The wrapper context is created once, on attach or on the first getContext, and a new wrapper is
 * used to clone each layout inflater. The component manager is created at most once, through
 * double-checked locking on a volatile field. Both onAttach overloads resolve the component once,
 * guarded by the injected flag, and cast this to ShareProjectBottomSheet.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltBaseScopedFragment extends BaseBottomSheetDialogFragment implements GeneratedComponentManager {
    public volatile ComponentManager2 componentHolder;
    public final Object componentLock = new Object();
    public boolean contextAvailable = false;
    public HiltContextWrapper hiltContext;
    public boolean injected = false;

    public final void initContext() {
        // Only the first call creates the wrapper; later calls keep that first wrapper even if the
        // base context changes.
        if (this.hiltContext == null) {
            this.hiltContext = new HiltContextWrapper(super.getContext(), this);
            // Records whether the base context qualifies, so getContext still returns the wrapper
            // after super.getContext() turns null.
            this.contextAvailable = ContextHelper.hasHiltContext(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Checked outside the lock and again inside it. Because the field is volatile, the
        // unlocked read sees a fully built manager, and concurrent callers share one instance.
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new ComponentManager2(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        initContext();
        return this.hiltContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Checks that any existing wrapper belongs to this same activity, which would not hold if
        // the fragment were kept across attachments.
        ComposeUtilsKt.checkState(this.hiltContext == null || ComponentManager2.getActivity(this.hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // The flag is set before the component is fetched, so a failing cast is not retried on a
        // later attach.
        if (!this.injected) {
            this.injected = true;
            // The component has nothing to inject here; it is only resolved.
            ShareProjectComponent component = (ShareProjectComponent) generatedComponent();
            ShareProjectBottomSheet bottomSheet = (ShareProjectBottomSheet) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater;
        layoutInflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the returned inflater in a new wrapper, separate from hiltContext.
        return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Same one-time resolution as the Activity overload; whichever overload runs first does
        // it.
        if (!this.injected) {
            this.injected = true;
            ShareProjectComponent component = (ShareProjectComponent) generatedComponent();
            ShareProjectBottomSheet bottomSheet = (ShareProjectBottomSheet) this;
            component.getClass();
        }
    }
}
