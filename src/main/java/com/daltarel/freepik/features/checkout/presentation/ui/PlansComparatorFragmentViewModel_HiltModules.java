/*
 * Holds two nested modules for PlansComparatorFragmentViewModel: BindsModule exposes it as a
 * BaseViewModel, and KeyModule's provide always returns true.
 */
package com.daltarel.freepik.features.checkout.presentation.ui;

import unnamed.BaseViewModel;

public final class PlansComparatorFragmentViewModel_HiltModules {
  private PlansComparatorFragmentViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract BaseViewModel binds(PlansComparatorFragmentViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
