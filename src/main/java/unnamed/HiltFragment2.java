/*
 * Base fragment that prepares dependency injection for a VideoGeneratorFragment subclass. On
 * attach it wraps the host context in a HiltContextWrapper, builds a single ComponentManager2 on
 * demand and runs the component lookup once. getContext and onGetLayoutInflater hand out wrapped
 * contexts, and the default ViewModel factory is routed through ViewModelFactories. getContext
 * returns a wrapper only after initContext has run or the base context is present, which the
 * onAttach overloads arrange.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider.Factory;

import com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratorFragment;

public abstract class HiltFragment2 extends Fragment implements Task2 {
   public HiltContextWrapper contextWrapper;
   /**
    * Once true, getContext keeps returning the wrapper even while the base context is null.
    */
   public boolean disableGetContext;
   /**
    * Volatile so the unlocked first check in generatedComponent never sees a half-built manager.
    */
   public volatile ComponentManager2 componentManager;
   public final Object componentLock;
   /**
    * Shared by both onAttach overloads so the component lookup runs only once per instance.
    */
   public boolean injected;

   public HiltFragment2() {
      this.disableGetContext = false;
      this.componentLock = new Object();
      this.injected = false;
   }

   /**
    * Builds the wrapper only on the first call; later calls keep the first wrapper and flag even
    * if the base context changed.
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
      // A second attach is accepted only if the existing wrapper resolves to the same Activity;
      // otherwise checkState throws IllegalStateException with the message below.
      if (wrapper != null && ComponentManager.findActivity(wrapper) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      // Both casts throw ClassCastException unless the component implements
      // VideoGeneratorFragmentInjector and this instance is a VideoGeneratorFragment.
      if (!this.injected) {
         this.injected = true;
         // The fragment has no members to inject; only the component and the cast remain.
         VideoGeneratorFragmentInjector injector = (VideoGeneratorFragmentInjector)this.generatedComponent();
         VideoGeneratorFragment fragment = (VideoGeneratorFragment)this;
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // A new wrapper is built on every call, so views inflated through the clone see the wrapped
      // context instead of the plain one.
      HiltContextWrapper wrapper = new HiltContextWrapper(inflater, this);
      return inflater.cloneInContext((Context)wrapper);
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContext();
      if (!this.injected) {
         this.injected = true;
         // The fragment has no members to inject; only the component and the cast remain.
         VideoGeneratorFragmentInjector injector = (VideoGeneratorFragmentInjector)this.generatedComponent();
         VideoGeneratorFragment fragment = (VideoGeneratorFragment)this;
      }

   }
}
