/*
 * Gives PlansComparatorFragment a wrapped context and injects it on attach. The first attach wraps
 * the host context in a HiltContextWrapper, which getContext then returns in place of the raw
 * host, and layout inflaters are cloned with a wrapper as well. inject casts the lazily built
 * component to PlansComparatorFragment_GeneratedInjector and passes this fragment, at most once
 * per instance.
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
import unnamed.ComposeUtilsKt;
import unnamed.ContextHelper;
import unnamed.GeneratedComponentManager;
import unnamed.HiltContextWrapper;
import unnamed.ViewModelFactoryProvider;

public abstract class Hilt_PlansComparatorFragment extends Fragment implements GeneratedComponentManager {

  /**
   * Built on the first attach and kept for the fragment's life; later attaches reuse it and do not
   * rebuild it.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so a thread that sees it non-null in the unlocked check also sees a fully built
   * manager.
   */
  private volatile ComponentManager2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean disableGetContextFix = false;

  private boolean injected = false;

  /**
   * Returns the component context wrapper, or null when the host context is null
   * and the get-context fix is not disabled.
   */
  @Override
  public Context getContext() {
    // Before the first attach the host context is null and the flag is still false, so callers get
    // null instead of a wrapper around nothing.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new HiltContextWrapper(super.getContext(), this);
      disableGetContextFix = ContextHelper.isGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initialization so a repeat attach can be checked against the activity found in
    // the existing wrapper; a different activity fails the check.
    ContextWrapper contextWrapper = componentContext;
    ComposeUtilsKt.checkState(
        contextWrapper == null || ComponentManager2.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
            + "retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Builds the view model factory from this fragment and the default factory.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactoryProvider.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ComponentManager2 componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second null check inside the lock stops two racing threads from each creating a
        // manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager; subclasses may return another implementation.
   */
  public ComponentManager2 createComponentManager() {
    return new ComponentManager2(this);
  }

  public void inject() {
    if (!injected) {
      // Both onAttach overloads reach this point, and the flag is set before the injector runs, so
      // only the first call injects.
      injected = true;
      ((PlansComparatorFragment_GeneratedInjector) generatedComponent()).injectPlansComparatorFragment((PlansComparatorFragment) (Object) this);
    }
  }

  public Hilt_PlansComparatorFragment() {
    super();
  }

  public Hilt_PlansComparatorFragment(int contentLayoutId) {
    super(contentLayoutId);
  }
}
