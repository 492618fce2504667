/*
 * Sets up Hilt injection for ImageGenerationOptionsModalFragment. It lazily builds one
 * ComponentManager2, wraps the base context in a HiltContextWrapper that getContext() and the
 * layout inflater hand out, and injects the fragment through the component on its first attach.
 * initializeContext() must run before the wrapper is used, and both onAttach overloads call it.
 * The injectionDone flag keeps injection to a single run even when both overloads execute.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base class for a Hilt fragment that injects its component once on attach.
 */
public abstract class Hilt_ImageGenerationOptionsModalFragment
    extends BaseBottomSheetDialogFragment
    implements GeneratedComponentManager {


  /**
   * Whether the base context comes from a valid Hilt parent.
   */
  public boolean contextChecked = false;

  // Wrapper around the base context that getContext() hands out.
  public HiltContextWrapper contextWrapper;

  public final void initializeContext() {
    // Builds the wrapper only once, so later attaches reuse the first base context and the first
    // validity check.
    if (contextWrapper == null) {
      contextWrapper = new HiltContextWrapper(super.getContext(), this);
      contextChecked = ContextHelper.isValidContext(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach there is no base context and no check yet, so null is returned instead of
    // building a wrapper around null.
    if (super.getContext() == null && !contextChecked) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override

  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactoryProvider.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when the fragment is attached again to a different activity than the one its existing
    // wrapper came from.
    ComposeUtilsKt.checkState(
        contextWrapper == null || ComponentManager2.unwrapActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeContext();
    if (!injectionDone) {
      injectionDone = true;
      ((ValueListener2) generatedComponent())
      .onValue((ImageGenerationOptionsModalFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    if (!injectionDone) {
      injectionDone = true;
      ((ValueListener2) generatedComponent())
      .onValue((ImageGenerationOptionsModalFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper so views inflated through it see the Hilt context instead
    // of the plain one.
    return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
  }

  public volatile ComponentManager2 componentManager;
  public final Object componentLock = new Object();

  public boolean injectionDone = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on the volatile field creates the manager once, even when several
    // threads ask at the same time.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ComponentManager2(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
