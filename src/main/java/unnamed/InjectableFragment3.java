/*
 * Base fragment that gives itself a wrapped context and a lazily built component, and runs a
 * one-time injection step when it is attached. The first call to inject builds a
 * HiltContextWrapper around the parent context, and getContext then returns that wrapper in place
 * of the raw one. generatedComponent creates its ComponentManager2 on first use. Both onAttach
 * overloads share the injected flag, so the injection block runs once. The view model factory and
 * the layout inflater are also routed through component-aware helpers.
 */
package unnamed;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class InjectableFragment3 extends Fragment implements Task2 {
   public HiltContextWrapper componentContext;
   public boolean contextInjected = false;
   /**
    * Volatile so the unlocked null check in generatedComponent never sees a partly built manager
    * from another thread.
    */
   public volatile ComponentManager2 componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public final void inject() {
      // Builds the wrapper only once, so later calls keep the first parent context;
      // onAttach(Activity) relies on that to detect a second attach with a different activity.
      if (this.componentContext == null) {
         Context parentContext = super.getContext();
         this.componentContext = new HiltContextWrapper(parentContext, this);
         // Records whether the parent context passes ContextHelper.isInjected; getContext uses
         // this flag to decide whether to return null once no parent context is present.
         this.contextInjected = ContextHelper.isInjected(super.getContext());
      }
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the second check inside the lock stops two threads that both saw
      // null from creating two managers.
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
      // Before any attach, both the parent context and the flag are empty, so callers get null
      // rather than a wrapper around a null context.
      if (super.getContext() == null && !this.contextInjected) {
         return null;
      }
      this.inject();
      return (Context) this.componentContext;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return ViewModelFactories.createFragmentViewModel(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      HiltContextWrapper componentContext = this.componentContext;
      // Passes on the first attach because no wrapper exists yet; on a later attach it throws
      // IllegalArgumentException if the wrapper's activity differs from the new one.
      Preconditions.checkArgument(componentContext == null || ComponentManager.getActivity(componentContext) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.inject();
      // The flag keeps this block to a single run even when both onAttach overloads run for the
      // same attach.
      if (!this.injected) {
         this.injected = true;
         // The generated injector has nothing to inject into this fragment.
         InjectableFragment3_GeneratedInjector injector = (InjectableFragment3_GeneratedInjector) this.generatedComponent();
         Injectable injectable = (Injectable) this;
         injector.getClass();
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater with a wrapper around it, so views inflated through it get the
      // component-aware context rather than the plain one.
      return inflater.cloneInContext((Context)(new HiltContextWrapper(inflater, this)));
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.inject();
      if (!this.injected) {
         this.injected = true;
         // The generated injector has nothing to inject into this fragment.
         InjectableFragment3_GeneratedInjector injector = (InjectableFragment3_GeneratedInjector) this.generatedComponent();
         Injectable injectable = (Injectable) this;
         injector.getClass();
      }

   }
}
