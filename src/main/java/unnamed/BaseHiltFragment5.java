/*
 * Gives a fragment a lazily built generated component and a wrapped context. generatedComponent()
 * creates its ComponentManager2 once, using double-checked locking on componentLock and the
 * volatile field, so concurrent callers share one manager. ensureContextWrapper() builds the
 * HiltContextWrapper around the base context the first time it runs. Both onAttach overloads call
 * it before the one-time component lookup guarded by injected. getContext() returns that wrapper
 * instead of the base context, and onGetLayoutInflater clones the inflater with a wrapper of its
 * own.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class BaseHiltFragment5 extends BaseFragment implements Task2 {
   public boolean contextInjected = false;
   public final Object componentLock = new Object();
   public volatile ComponentManager2 generatedComponentManager;
   public boolean injected = false;
   public HiltContextWrapper componentManager;

   public final void ensureContextWrapper() {
        if (componentManager == null) {
            componentManager = new HiltContextWrapper(super.getContext(), this);
            contextInjected = ContextHelper.isHiltContext(super.getContext());
        }
    }

   @Override
   public final Object generatedComponent() {
      if (generatedComponentManager == null) {
         synchronized (componentLock) {
            if (generatedComponentManager == null)
               generatedComponentManager = new ComponentManager2(this);
         }
      }
      return generatedComponentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Returns null only when there is no base context and contextInjected is false. Otherwise it
      // builds the wrapper on demand, so callers can get the wrapper even before onAttach.
      if (super.getContext() == null && !contextInjected) {
         return null;
      } else {
         ensureContextWrapper();
         return componentManager;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return ViewModelFactories.createFragmentViewModel(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      // A fragment may not move to a different activity: a wrapper that was already built must
      // unwrap to the same activity, or checkState throws IllegalStateException.
      Preconditions.checkState(componentManager == null || ComponentManager.unwrap(componentManager) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

      ensureContextWrapper();
      if (!injected) {
         injected = true;
         // Only checks the component and fragment types
         final FragmentInjector injector = (FragmentInjector) generatedComponent();
         final Fragment fragment = this;
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
      // Each call wraps the inflater in a fresh HiltContextWrapper rather than reusing
      // componentManager.
      return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
   }

   @Override
   public final void onAttach(Context ctx) {
      super.onAttach(ctx);
      ensureContextWrapper();
      if (!injected) {
         injected = true;
         // Only checks the component and fragment types
         final FragmentInjector injector = (FragmentInjector) generatedComponent();
         final Fragment fragment = this;
      }
   }
}
