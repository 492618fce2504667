/*
 * Injection base for a BaseFragment subclass. Attaching wraps the host context in a
 * HiltContextWrapper, builds one ComponentManager2 on demand, and injects the fragment through
 * WrappedFragmentInjector a single time. Contexts from getContext and from layout inflaters are
 * wrapped, and the default ViewModel factory passes through ViewModelFactories.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

public abstract class HiltFragmentWrapper extends BaseFragment implements Task2 {
   public HiltContextWrapper contextWrapper;
   /**
    * Read by getContext: when true, the wrapper is returned even if the base context is null.
    */
   public boolean disableGetContext;
   /**
    * Volatile so the double-checked creation below publishes a fully constructed manager.
    */
   public volatile ComponentManager2 componentManager;
   public final Object componentLock;
   public boolean injected;

   public HiltFragmentWrapper() {
      this.disableGetContext = false;
      this.componentLock = new Object();
      this.injected = false;
   }

   /**
    * Idempotent: the wrapper and flag are fixed at the first call and never rebuilt.
    */
   public final void initContext() {
      if (this.contextWrapper == null) {
         this.contextWrapper = new HiltContextWrapper(super.getContext(), this);
         this.disableGetContext = ContextHelper.isGetContextFixDisabled(super.getContext());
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
      if (super.getContext() != null || this.disableGetContext) {
         this.initContext();
         return this.contextWrapper;
      } else {
         return null;
      }
   }

   @Override
   public final Factory getDefaultViewModelProviderFactory() {
      return ViewModelFactories.createFragmentViewModel(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      HiltContextWrapper wrapper = this.contextWrapper;
      boolean sameContext;
      // Reattaching to a different Activity than the wrapper resolves to trips checkState and
      // throws IllegalStateException.
      if (wrapper != null && ComponentManager.findActivity(wrapper) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      // The flag guards against a second injection when both onAttach overloads run; the casts
      // require a WrappedFragmentInjector component and a WrappedFragment instance.
      if (!this.injected) {
         this.injected = true;
         ((WrappedFragmentInjector)this.generatedComponent()).injectWrappedFragment((WrappedFragment)this);
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Each call clones the inflater around a fresh wrapper so inflated views receive it.
      HiltContextWrapper wrapper = new HiltContextWrapper(inflater, this);
      return inflater.cloneInContext((Context)wrapper);
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContext();
      if (!this.injected) {
         this.injected = true;
         ((WrappedFragmentInjector)this.generatedComponent()).injectWrappedFragment((WrappedFragment)this);
      }

   }
}
