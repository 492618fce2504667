/*
 * Nests two modules for PlansComparatorPagerViewModel: BindsModule exposes it as a BaseViewModel,
 * and KeyModule's provide always returns true.
 */
package com.daltarel.freepik.features.checkout.presentation.ui;

import unnamed.BaseViewModel;

public final class PlansComparatorPagerViewModel_HiltModules {
  private PlansComparatorPagerViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract BaseViewModel binds(PlansComparatorPagerViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
