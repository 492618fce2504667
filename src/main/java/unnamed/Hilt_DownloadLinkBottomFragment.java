/*
 * Base fragment that hands out its context through a HiltContextWrapper, builds its component
 * lazily and injects itself once on first attach. On attach the context wrapper is created first,
 * then generatedComponent builds the manager and inject runs. View model factories and layout
 * inflaters are routed through ViewModelFactories and the wrapper so they see the wrapped context.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class Hilt_DownloadLinkBottomFragment extends BaseFragment implements Task2 {
  public HiltContextWrapper contextWrapper;

  public volatile ComponentManager2 componentManager;

  /**
   * Records whether the host context was a Hilt context at wrap time, so getContext can return
   * null before attach when it was not.
   */
  public boolean contextWrapperReady;

  /**
   * Lock for the double-checked creation in generatedComponent; componentManager is volatile so
   * other threads see the manager fully built.
   */
  public final Object componentLock = new Object();

  public boolean injected;

  public Hilt_DownloadLinkBottomFragment() {
    contextWrapperReady = false;
    injected = false;
  }

  /**
   * Wraps only once; later calls keep the first wrapper even if the fragment's context changes.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context unwrappedContext = super.getContext();
      contextWrapper = new HiltContextWrapper(unwrappedContext, this);
      contextWrapperReady = ContextHelper.isHiltContext(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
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
    if (super.getContext() == null && !contextWrapperReady) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = ViewModelFactories.createFragmentViewModel(this,
        super.getDefaultViewModelProviderFactory());
    return factory;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Reattaching to a different activity fails here with IllegalArgumentException instead of
    // reusing a stale wrapper.
    Preconditions.checkArgument(contextWrapper == null ||
        ComponentManager.getActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // The flag stops a second injection when both onAttach overloads run or the fragment attaches
    // again.
    if (!injected) {
      injected = true;
      ((FragmentInjector) generatedComponent()).inject(this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater so views inflated by this fragment get the wrapped context.
    return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((FragmentInjector) generatedComponent()).inject(this);
    }
  }
}
