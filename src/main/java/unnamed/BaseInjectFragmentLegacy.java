/*
 * Same attach-and-inject scheme as the other base fragment, but injection goes through
 * LegacyComponent into a LegacyInjectedFragment. The wrapper in hiltContext and the lazily built
 * componentManager are shared by getContext, generatedComponent and both onAttach overloads, and
 * the injected flag keeps injection to one call per instance.
 */
package unnamed;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseInjectFragmentLegacy extends Fragment
    implements GeneratedComponentManager {
  public HiltContextWrapper hiltContext;
  public volatile ComponentManager2 componentManager;
  public boolean contextInjected = false;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public final void initHiltContext() {
    if (hiltContext == null) {
      hiltContext = new HiltContextWrapper(super.getContext(), this);
      contextInjected = ContextHelper.isHiltContext(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Checked again inside componentLock so concurrent callers share one ComponentManager2;
    // volatile makes the unlocked read observe a finished object.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ComponentManager2(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Returns null only while the fragment is unattached and no injected context was recorded; in
    // every other case the single cached wrapper is returned.
    if (super.getContext() == null && !contextInjected) {
      return null;
    } else {
      initHiltContext();
      return hiltContext;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.createFragmentViewModel(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes when no wrapper exists yet or the wrapper unwraps to this same activity; a second
    // attach to another activity throws IllegalStateException.
    Preconditions.checkState(
        hiltContext == null || ComponentManager.unwrapActivity(hiltContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initHiltContext();
    // The flag is set before inject runs, so a second onAttach call skips injection.
    if (!injected) {
      injected = true;
      ((LegacyComponent) generatedComponent()).inject((LegacyInjectedFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrap the base inflater with its cloned instance as the Hilt context.
    return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initHiltContext();
    if (!injected) {
      injected = true;
      ((LegacyComponent) generatedComponent()).inject((LegacyInjectedFragment) this);
    }
  }
}
