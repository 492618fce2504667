/*
 * Groups two holders for ChangePlanFragmentViewModel. BindsModule declares binds, which takes the
 * view model as a BaseViewModel, and KeyModule's provide returns true.
 */
package com.daltarel.freepik.features.checkout.presentation.ui;

import unnamed.BaseViewModel;

/**
 * Binding modules for {@link ChangePlanFragmentViewModel}.
 */
public final class ChangePlanFragmentViewModel_HiltModules {
  /**
   * The private constructor keeps this grouping class from being instantiated.
   */
  private ChangePlanFragmentViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract BaseViewModel binds(ChangePlanFragmentViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
