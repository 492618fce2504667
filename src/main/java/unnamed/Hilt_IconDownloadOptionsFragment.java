/*
 * Base for a bottom-sheet dialog fragment that lazily builds its dependency component, wraps its
 * context in a HiltContextWrapper, and on first attach passes itself, as an
 * IconDownloadOptionsFragment, to the component's onUpdate. The wrapper reads super.getContext(),
 * so it is created only after super.onAttach. Both onAttach overloads share the injected flag, and
 * the view-model factory and inflater are routed through this fragment.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class Hilt_IconDownloadOptionsFragment extends BaseBottomSheetDialogFragment implements GeneratedComponentManager {
   /**
    * Volatile so a manager assigned inside the lock is fully visible to the unlocked first check.
    */
   public volatile ComponentManager2 componentManager;
   public final Object componentLock = new Object();
   public HiltContextWrapper contextWrapper;
   public boolean injected = false;
   public boolean wrapperIsHilt = false;

   public final void ensureContextWrapper() {
      // Made once; wrapperIsHilt stores ContextHelper.shouldKeepWrapper for the base context, and
      // getContext consults it.
      if (this.contextWrapper == null) {
         this.contextWrapper = new HiltContextWrapper(super.getContext(), this);
         this.wrapperIsHilt = ContextHelper.shouldKeepWrapper(super.getContext());
      }

   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: locking only while unset, and rechecking inside so racing threads
      // share one manager.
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
      // Null only when the base context is gone and the wrapper is not flagged to be kept;
      // otherwise the wrapper is returned.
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
      // A repeat attach to another activity than the wrapper's fails checkState; the first attach
      // always passes.
      if (wrapper != null && ComponentManager2.findActivity(wrapper) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      ComposeUtilsKt.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      // The cast needs the concrete class to be IconDownloadOptionsFragment, or a
      // ClassCastException is thrown.
      if (!this.injected) {
         this.injected = true;
         ((UpdateListener) this.generatedComponent()).onUpdate((IconDownloadOptionsFragment) this);
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((UpdateListener) this.generatedComponent()).onUpdate((IconDownloadOptionsFragment) this);
      }

   }
}
