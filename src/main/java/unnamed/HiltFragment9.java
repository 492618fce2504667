/*
 * Base fragment that wraps its context for Hilt injection. It lazily builds one component manager
 * and hands out a wrapping context and layout inflater. On attach, it makes sure the component is
 * fetched once. getContext and both onAttach overloads go through initComponentContext, which
 * creates the wrapper only the first time it is called.
 */
package unnamed;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltFragment9 extends BaseFragment implements Task2 {

  public HiltContextWrapper hiltContext;
  /**
   * Volatile, so the double-checked lazy creation in generatedComponent publishes a fully built
   * manager to other threads.
   */
  public volatile ComponentManager2 componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  /**
   * Lets getContext return the wrapper even after the base context is gone, but only when the
   * context fix is enabled.
   */
  public boolean contextNeedsInit = false;

  /**
   * Creates the wrapper only on the first call; later calls keep that same wrapper.
   */
  public final void initComponentContext() {
    if (hiltContext == null) {
      hiltContext = new HiltContextWrapper(super.getContext(), this);
      contextNeedsInit = ContextHelper.isContextFixEnabled(super.getContext());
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
    // Before attach, or after detach when the fix is disabled, this returns null just like a plain
    // fragment.
    if (super.getContext() == null && !contextNeedsInit) {
      return null;
    } else {
      initComponentContext();
      return hiltContext;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects reattachment to a different activity, because the existing wrapper still wraps the
    // old one.
    Preconditions.checkState(
        hiltContext == null || ComponentManager.unwrapActivity(hiltContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");

    initComponentContext();
    // The injected flag ensures the component is fetched once, whichever onAttach overload runs
    // first.
    if (!injected) {
      injected = true;
      FragmentComponentHolder_GeneratedInjector injector = (FragmentComponentHolder_GeneratedInjector) generatedComponent();
      FragmentComponentHolder target = (FragmentComponentHolder) this;
      // Nothing is injected; the component is only checked for presence.
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater so that views inflated by this fragment receive the wrapping context.
    return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      FragmentComponentHolder_GeneratedInjector injector = (FragmentComponentHolder_GeneratedInjector) generatedComponent();
      FragmentComponentHolder target = (FragmentComponentHolder) this;
      // Nothing is injected; the component is only checked for presence.
      injector.getClass();
    }
  }
}
