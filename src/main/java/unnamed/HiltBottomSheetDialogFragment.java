/*
 * Base class for a bottom sheet fragment that takes part in dependency injection. It wraps its
 * context in a HiltContextWrapper, builds the component manager lazily, and injects the fragment
 * on its first attach. getContext, onGetLayoutInflater and the default ViewModel factory all go
 * through the wrapper or the component. Injection casts this to VideoTrimSheet, so a subclass of
 * any other type fails at attach.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class HiltBottomSheetDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
   public HiltContextWrapper componentContext;
   /**
    * Volatile for the double-checked creation in generatedComponent, so a reader outside the lock
    * sees either null or a fully built manager.
    */
   public volatile ComponentManager2 componentManager;
   public boolean disableGetContextFix;
   public final Object componentLock;
   public boolean injected;

   public HiltBottomSheetDialogFragment() {
      super();
      this.disableGetContextFix = false;
      this.componentLock = new Object();
      this.injected = false;
   }

   public final void initializeComponentContext() {
      // Created only once; later calls keep the first wrapper and the first flag value, even if
      // the base context changes.
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = new HiltContextWrapper(context, this);
         this.disableGetContextFix = ContextHelper.needsGetContextFix(super.getContext());
      }

   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            if (this.componentManager == null) {
               this.componentManager = new ComponentManager2(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Returns null while there is no base context, unless needsGetContextFix reported true. In
      // that case the wrapper is built anyway.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
      return ViewModelFactoryProvider.createViewModelFactory(this, factory);
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      HiltContextWrapper context = this.componentContext;
      boolean sameContext;
      // Passes when no wrapper exists yet or the wrapper unwraps to this activity; otherwise
      // checkState fails with the message below.
      if (context == null || ComponentManager2.unwrapActivity(context) == activity) {
         sameContext = true;
      } else {
         sameContext = false;
      }

      ComposeUtilsKt.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      // The injected flag makes injection run only once, even though both onAttach overloads
      // attempt it.
      if (!this.injected) {
         this.injected = true;
         ((VideoTrimSheet_GeneratedInjector)this.generatedComponent()).injectFragment((VideoTrimSheet)this);
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloned so that views inflated through this inflater get a context wrapped together with
      // this fragment.
      return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      if (!this.injected) {
         this.injected = true;
         ((VideoTrimSheet_GeneratedInjector)this.generatedComponent()).injectFragment((VideoTrimSheet)this);
      }

   }
}
