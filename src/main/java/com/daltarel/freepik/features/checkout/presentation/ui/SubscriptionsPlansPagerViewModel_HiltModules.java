/*
 * Holds two nested holders for SubscriptionsPlansPagerViewModel: BindsModule declares binding it
 * as a BaseViewModel, and KeyModule.provide returns the constant true.
 */
package com.daltarel.freepik.features.checkout.presentation.ui;

import unnamed.BaseViewModel;

public final class SubscriptionsPlansPagerViewModel_HiltModules {
  private SubscriptionsPlansPagerViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract BaseViewModel binds(SubscriptionsPlansPagerViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
