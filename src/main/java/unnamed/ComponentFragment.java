/*
 * Gives the fragment a HiltContextWrapper as its context and injects its dependencies once,
 * through a component that is built lazily. Either onAttach overload creates the wrapper and runs
 * injection behind the injected flag. getContext returns that same wrapper, while
 * onGetLayoutInflater clones the inflater into a fresh wrapper and ViewModelFactoryProvider wraps
 * the default ViewModel factory. Injection casts this to SearcherResultFragment, so it expects
 * that subclass.
 */
package unnamed;

import com.google.common.base.Preconditions;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class ComponentFragment extends BaseFragment implements GeneratedComponentManager {
  public HiltContextWrapper baseContext;
  public boolean disableContextWrapper = false;
  public volatile ComponentManager2 componentHolder;
  public final Object lock = new Object();
  public boolean injected = false;

  public final void initComponentContext() {
    // The wrapper is built only once, and disableContextWrapper is read from the host context at
    // the same moment.
    if (baseContext == null) {
      baseContext = new HiltContextWrapper(super.getContext(), this);
      disableContextWrapper = ContextHelper.isGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach there is no host context, so null is returned unless disableContextWrapper is
    // set.
    if (super.getContext() == null && !disableContextWrapper) {
      return null;
    }
    initComponentContext();
    return baseContext;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    HiltContextWrapper contextWrapper = baseContext;
    // A second attach must come from the activity the wrapper already holds; otherwise checkState
    // throws IllegalStateException.
    Preconditions.checkState(contextWrapper == null || ComponentManager2.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    // The flag keeps injection to a single run even when both onAttach overloads are called.
    if (!injected) {
      injected = true;
      ((SearcherResultFragmentInjector) generatedComponent()).injectSearcherResultFragment((SearcherResultFragment) this);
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
    initComponentContext();
    if (!injected) {
      injected = true;
      ((SearcherResultFragmentInjector) generatedComponent()).injectSearcherResultFragment((SearcherResultFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on lock, with the volatile field, builds only one ComponentManager2
    // even under concurrent first calls.
    if (componentHolder == null) {
      synchronized (lock) {
        if (componentHolder == null) {
          componentHolder = new ComponentManager2(this);
        }
      }
    }
    return componentHolder.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactoryProvider.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
