/*
 * Hilt-style fragment base that wraps its host context and injects itself once on attach. The
 * wrapper context is created lazily by ensureComponentManager, returned from getContext and used
 * for layout inflation, while generatedComponent builds the component manager once under a lock.
 * Both onAttach overloads run the same injection, guarded by injectedFlag so onResult is delivered
 * only on the first attach.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class ComponentFragment4 extends Fragment implements GeneratedComponentManager {
  public volatile ComponentManager2 generatedComponentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public boolean injectedFlag = false;

  public HiltContextWrapper componentManager;

  public final void ensureComponentManager() {
    if (componentManager == null) {
      componentManager = new HiltContextWrapper(super.getContext(), this);
      injected = ContextHelper.isInjectable(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets the unlocked read skip the lock once the
    // manager exists, and the second check stops two threads from each creating one.
    if (generatedComponentManager == null) {
      synchronized (componentLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = new ComponentManager2(this);
        }
      }
    }
    return generatedComponentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Before attachment super.getContext() is null, so unless an earlier attach marked the context
    // injectable this returns null instead of building a wrapper around nothing.
    if (super.getContext() == null && !injected) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactoryProvider.createViewModelFactory(
            this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    HiltContextWrapper contextWrapper = componentManager;
    // A fragment reattached to another activity would keep a wrapper around the old one, so an
    // existing wrapper must unwrap to this same activity.
    ComposeUtilsKt.checkState(contextWrapper == null || ComponentManager2.unwrapActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!injectedFlag) {
      injectedFlag = true;
      ((ResultCallback19) generatedComponent()).onResult((PopupOwner) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater lp = super.onGetLayoutInflater(savedInstanceState);
    return lp.cloneInContext(new HiltContextWrapper(lp, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    if (!injectedFlag) {
      injectedFlag = true;
      ((ResultCallback19) generatedComponent()).onResult((PopupOwner) this);
    }
  }
}
