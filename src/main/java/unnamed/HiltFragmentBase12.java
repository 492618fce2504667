/*
 * Base for a plain Fragment that lazily builds its dependency component, wraps its context in a
 * HiltContextWrapper, and injects itself once as an ExpandFragment on first attach. The wrapper
 * comes from super.getContext(), so it is built only after super.onAttach. Both onAttach overloads
 * share the injected flag. The view-model factory and layout inflater are routed through this
 * fragment so they use the injected graph.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

public abstract class HiltFragmentBase12 extends Fragment implements GeneratedComponentManager {
   /**
    * Volatile so the unlocked check in generatedComponent never sees a partly published manager.
    */
   public volatile ComponentManager2 componentManager;
   public final Object componentLock = new Object();
   public HiltContextWrapper contextWrapper;
   public boolean injected = false;
   public boolean wrapperIsHilt = false;

   public final void ensureContextWrapper() {
      // Created only once; wrapperIsHilt keeps ContextHelper.shouldKeepWrapper's answer for the
      // base context at that time, for getContext.
      if (this.contextWrapper == null) {
         this.contextWrapper = new HiltContextWrapper(super.getContext(), this);
         this.wrapperIsHilt = ContextHelper.shouldKeepWrapper(super.getContext());
      }

   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the lock is taken only while the manager is missing, and the
      // second check prevents two managers from being built.
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = new ComponentManager2(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Null only when no base context exists and the wrapper was not marked to be kept; otherwise
      // the wrapper is returned, built if needed.
      if (super.getContext() == null && !this.wrapperIsHilt) {
         return null;
      }
      this.ensureContextWrapper();
      return this.contextWrapper;
   }

   @Override
   public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return ViewModelFactoryProvider.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      HiltContextWrapper wrapper = this.contextWrapper;
      boolean sameContext;
      // Attaching again to a different activity than the wrapper's fails checkState; a first
      // attach has no wrapper and always passes.
      if (wrapper != null && ComponentManager2.findActivity(wrapper) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      ComposeUtilsKt.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      // The cast needs the concrete class to be ExpandFragment, or a ClassCastException is thrown.
      if (!this.injected) {
         this.injected = true;
         ((ExpandFragmentInjector) this.generatedComponent()).injectExpandFragment((ExpandFragment) this);
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Wrapping the inflater makes inflated views use the component-aware context.
      return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((ExpandFragmentInjector) this.generatedComponent()).injectExpandFragment((ExpandFragment) this);
      }

   }
}
