/*
 * Base dialog fragment that wires dependency injection into its lifecycle. On attach it wraps the
 * host context in a HiltContextWrapper, lazily builds the component and injects itself once.
 * getContext and the layout inflater go through that wrapper, and the default view-model factory
 * is built with this fragment. Each onAttach calls initContextWrapper before injecting.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class InjectedDialogFragment extends androidx.fragment.app.DialogFragment implements GeneratedComponentManager {
   public HiltContextWrapper componentContext;
   /**
    * Volatile so the double-checked creation in generatedComponent publishes a fully built manager
    * to other threads.
    */
   public volatile ComponentManager2 componentManager;
   public boolean hasParentContext;
   public final Object componentLock = new Object();
   public boolean injectionDone;

   public InjectedDialogFragment() {
      this.hasParentContext = false;
      this.injectionDone = false;
   }

   /**
    * Creates the wrapper and records hasParentContext only on the first call, both from the base
    * fragment's context.
    */
   public final void initContextWrapper() {
      if (this.componentContext == null) {
         this.componentContext = new HiltContextWrapper(super.getContext(), this);
         this.hasParentContext = ContextHelper.isGetContextFixDisabled(super.getContext());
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
      // With no base context and hasParentContext false, callers get null instead of a wrapper.
      if (super.getContext() == null && !this.hasParentContext) {
         return null;
      }

      this.initContextWrapper();
      return this.componentContext;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return ViewModelFactoryProvider.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      HiltContextWrapper context = this.componentContext;
      boolean sameContext;
      // Passes when no wrapper exists yet; a fragment re-attached to a different activity fails
      // this check.
      if (context == null || ComponentManager2.unwrap(context) == activity) {
         sameContext = true;
      } else {
         sameContext = false;
      }

      ComposeUtilsKt.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      // injectionDone keeps the two onAttach overloads from injecting twice.
      if (!this.injectionDone) {
         this.injectionDone = true;
         ((DialogFragmentInjector) this.generatedComponent()).inject(this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Cloning with a wrapper makes views inflated by the dialog see the wrapped context.
      return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injectionDone) {
         this.injectionDone = true;
         ((DialogFragmentInjector) this.generatedComponent()).inject(this);
      }
   }
}
