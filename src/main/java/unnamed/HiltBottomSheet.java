/*
 * Gives a bottom sheet a wrapped context and a lazily built component for Hilt dependency
 * injection. The attach callbacks first create the context wrapper through initInjector, then
 * build the component on the first injection. getContext and the layout inflater hand out wrapper
 * contexts instead of the raw host context. The component is shared state guarded by a lock, and
 * the injected flag limits the injection step to one run per instance.
 */
package unnamed;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base bottom sheet that wraps its context for Hilt and lazily creates the generated component.
 */
public abstract class HiltBottomSheet extends BaseBottomSheetDialogFragment implements GeneratedComponentManager {
  public HiltContextWrapper componentManager;

  public boolean contextInjected = false;

  public volatile ComponentManager2 component;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Builds the wrapper only once; later calls keep the existing one even if the host context
   * changes.
   */
  public final void initInjector() {
    if (this.componentManager == null) {
      Context context = super.getContext();
      this. componentManager = new  HiltContextWrapper( context, this);
      this. contextInjected = ContextHelper.isContextFixEnabled( super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets the fast path skip the lock, and the second
    // null check stops two threads that both saw null from building two components.
    if (this.component == null) {
      Object it = this.componentLock;
      synchronized ( it) {
        if (this.component == null) {
          this.component = new ComponentManager2( this);
        }
      }
    }
    return this.component. generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Returns null only while the fragment is unattached and the context fix is off; otherwise the
    // wrapper is built on demand.
    if (super.getContext() == null) {
      if (!this.contextInjected) {
        return null;
      }
    }
    this.initInjector();
    return this.componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactoryProvider.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach( activity);
    HiltContextWrapper parentContext = this.componentManager;

    // A retained fragment reattached to a new activity would keep a wrapper bound to the old
    // activity, so that case fails here.
    Preconditions.checkState(parentContext == null || ComponentManager2.findActivity(parentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initInjector();
    if (!this.injected) {
      this.injected = true;
      // Nothing is injected; only the component and fragment types are checked.
      BottomSheetFragmentInjector injector = (BottomSheetFragmentInjector)this.generatedComponent();
      BottomSheetFragment fragment = (BottomSheetFragment)this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater( Bundle savedInstanceState) {
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater( savedInstanceState);
    // The cloned inflater carries the wrapper context, so views it inflates resolve their context
    // through the wrapper rather than the bare host.
    return superLayoutInflater.cloneInContext( new  HiltContextWrapper(superLayoutInflater, this));
  }

  @Override
  public final void onAttach( Context context) {
    super.onAttach( context);
    this.initInjector();
    if (!this.injected) {
      this.injected = true;
      BottomSheetFragmentInjector injector = (BottomSheetFragmentInjector)this.generatedComponent();
      BottomSheetFragment fragment = (BottomSheetFragment)this;
      injector.getClass();
    }
  }
}
