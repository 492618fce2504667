/*
 * Same context and component handling as the search panel base, here for the colour palette filter
 * sheet. The wrapper is built once in ensureContext from the framework context, and getContext,
 * attach and inflater creation reuse it. The component manager is created lazily under a lock and
 * shared by every later generatedComponent call. After the first attach the injected flag stays
 * true, so the casts to ColorPaletteComponent and ColorPaletteFilterSheet are checked once.
 */
package unnamed;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base fragment that wraps its context and lazily creates its component.
 */
public abstract class InjectedFragmentAlt extends BaseFragment implements Task2 {
  public HiltContextWrapper componentContext;

  public boolean contextInjected = false;

  public volatile ComponentManager2 component;
  // Used to ensure visibility across threads.
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // The volatile read avoids locking once the manager exists; the repeated null check under the
    // lock keeps creation to one manager.
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = new ComponentManager2(this);
        }
      }
    }
    return component.generatedComponent();
  }

  public final void ensureContext() {
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = new HiltContextWrapper(context, this);
      // Remembered so getContext can still answer after the framework context goes away.
      contextInjected = ContextHelper.isHiltContext(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null only while there is no framework context and it was not recorded as a Hilt
    // context.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.createFragmentViewModel(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    HiltContextWrapper wrapperActivity = componentContext;
    // Re-attaching to a different activity than the wrapper holds fails here instead of reusing a
    // stale wrapper.
    Preconditions.checkState(
        wrapperActivity == null || ComponentManager.unwrapContext(wrapperActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    ensureContext();
    if (!injected) {
      injected = true;
      // Nothing is injected; the casts only check the types.
      ColorPaletteComponent paletteComponent = (ColorPaletteComponent) generatedComponent();
      ColorPaletteFilterSheet sheet = (ColorPaletteFilterSheet) this;
      paletteComponent.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater clone gets its own new wrapper around the inflater, so views inflated by this
    // fragment see it.
    return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    if (!injected) {
      injected = true;
      // Nothing is injected; the casts only check the types.
      ColorPaletteComponent paletteComponent = (ColorPaletteComponent) generatedComponent();
      ColorPaletteFilterSheet sheet = (ColorPaletteFilterSheet) this;
      paletteComponent.getClass();
    }
  }
}
