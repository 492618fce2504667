/*
 * Gives a ChangePlanFragment a component context and injection. On attach it wraps the host
 * context in a HiltContextWrapper and then injects once through the generated component.
 * getContext returns that wrapper, layout inflaters are cloned onto a wrapper, and the default
 * view-model factory is routed through ViewModelFactoryProvider. The component manager is created
 * lazily under a lock and shared by generatedComponent.
 */
package com.daltarel.freepik.features.checkout.presentation.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import unnamed.ComponentManager2;
import unnamed.GeneratedComponentManager;
import unnamed.ComposeUtilsKt;
import unnamed.ContextHelper;
import unnamed.HiltContextWrapper;
import unnamed.ViewModelFactoryProvider;

public abstract class Hilt_ChangePlanFragment extends Fragment implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  /**
   * Volatile so the unlocked first check in componentManager sees a fully built manager once
   * another thread has published it.
   */
  private volatile ComponentManager2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean disableGetContextFix;

  private boolean injected = false;

  public Hilt_ChangePlanFragment() {
    disableGetContextFix = false;
  }

  public Hilt_ChangePlanFragment(int contentLayoutId) {
    super(contentLayoutId);
    disableGetContextFix = false;
  }

  private void initializeComponentContext() {
    // The wrapper is built only once. Later attaches keep the wrapper made around the first host
    // context.
    if (componentContext == null) {
      componentContext = new HiltContextWrapper(super.getContext(), this);
      // Whether the fix is disabled depends on the host context seen at first initialisation.
      disableGetContextFix = ContextHelper.needsGetContextFix(super.getContext());
    }
  }

  public final ComponentManager2 componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ComponentManager2 createComponentManager() {
    return new ComponentManager2(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no host context this returns null, unless disableGetContextFix is true. In that case it
    // returns the existing wrapper, or builds one around a null context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactoryProvider.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((ChangePlanFragment_GeneratedInjector) generatedComponent()).injectChangePlanFragment((ChangePlanFragment) (Object) this);
    }
  }

  @Override
  public void onAttach(final Activity activity) {
    super.onAttach(activity);
    boolean b;
    // A reattach must use the same activity the existing wrapper was built for. The first attach
    // passes because no wrapper exists yet.
    if (componentContext == null || ComponentManager2.getActivity(componentContext) == activity) {
      b = true;
    } else {
      b = false;
    }
    ComposeUtilsKt.checkState(b, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Only the first attach injects, because inject checks and sets its injected flag.
    inject();
  }

  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);
    // This overload skips the same-activity check and only initialises the wrapper and injects.
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone is made on a wrapper tied to this fragment, so views inflated through it get that
    // wrapper as their context.
    return localInflater.cloneInContext(new HiltContextWrapper(localInflater, this));
  }
}
