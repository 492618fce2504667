package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Hilt-style injection base for a bottom sheet dialog fragment. It wraps the host context in a
 * HiltContextWrapper and lazily builds one ComponentManager2 under a lock. The first onAttach
 * call, whichever overload runs, injects the fragment as a SearchByImageOptionsFragment. The
 * injected flag stops the second onAttach path from injecting again, and both the context and the
 * inflater handed out carry the wrapper.
 */
public abstract class InjectableDialogActivity extends BaseBottomSheetDialogFragment implements GeneratedComponentManager {
  public HiltContextWrapper contextWrapper;
  public volatile ComponentManager2 componentManager;
  public boolean disableGetContext = false;
  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new HiltContextWrapper(super.getContext(), this);
      // Records whether the base context is already a Hilt context; if it is, getContext keeps
      // returning the wrapper even after the base context turns null.
      disableGetContext = ContextHelper.isHiltContext(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets readers skip the lock once a manager exists,
    // and the lock makes sure only one manager is created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ComponentManager2(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactoryProvider.createViewModelFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    HiltContextWrapper wrapper = contextWrapper;
    // Passes when no wrapper exists yet or the existing wrapper unwraps to this same activity;
    // attaching to a different activity fails checkState.
    boolean noContext = wrapper == null || ComponentManager2.unwrapActivity(wrapper) == activity;
    ComposeUtilsKt.checkState(noContext,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((SearchByImageOptionsFragment_GeneratedInjector) generatedComponent()).injectSearchByImageOptionsFragment((SearchByImageOptionsFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        new HiltContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((SearchByImageOptionsFragment_GeneratedInjector) generatedComponent()).injectSearchByImageOptionsFragment((SearchByImageOptionsFragment) this);
    }
  }
}
