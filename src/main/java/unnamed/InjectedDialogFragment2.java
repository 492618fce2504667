/*
 * Gives a bottom-sheet dialog fragment a wrapped context and a component that is built when first
 * needed, and injects the fragment once when it first attaches. getContext and the layout inflater
 * hand out HiltContextWrapper instances, so lookups from the fragment and its views reach its
 * component. generatedComponent builds the ComponentManager2 once under double-checked locking.
 * Injection casts the component to ResultListener12 and this to ElementsFragment, so a concrete
 * subclass must be an ElementsFragment.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class InjectedDialogFragment2 extends BaseBottomSheetDialogFragment implements GeneratedComponentManager {
   /**
    * Built on first need around the base context; onAttach with an Activity compares later
    * attaches against it.
    */
   public HiltContextWrapper contextWrapper;
   /**
    * Set when the wrapper is built; while true, getContext keeps returning the wrapper even after
    * the base context becomes null.
    */
   public boolean hasContext = false;
   /**
    * Volatile, so the unlocked first null check in generatedComponent sees a fully built manager.
    */
   public volatile ComponentManager2 componentManager;
   public final Object componentLock = new Object();
   /**
    * Both onAttach overloads inject, and this flag lets only the first one do it.
    */
   public boolean injected = false;

   public InjectedDialogFragment2() {
   }

   public final void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = new HiltContextWrapper(super.getContext(), this);
         this.hasContext = ContextHelper.isContextAvailable(super.getContext());
      }
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new ComponentManager2(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Returns null only when there is no base context now and none was present when the wrapper
      // was built.
      if (super.getContext() == null && !this.hasContext) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return ViewModelFactoryProvider.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean valid;
      // A wrapper that already unwraps to another activity means the fragment was reattached
      // elsewhere, and checkState rejects that.
      if (this.contextWrapper == null || ComponentManager2.unwrapContext(this.contextWrapper) == activity) {
         valid = true;
      } else {
         valid = false;
      }

      ComposeUtilsKt.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((ResultListener12) this.generatedComponent()).onResult((ElementsFragment) this);
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((ResultListener12) this.generatedComponent()).onResult((ElementsFragment) this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Each inflater is cloned with a new wrapper around itself, so inflated views can also reach
      // the fragment's component.
      return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
   }
}
