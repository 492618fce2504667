/*
 * Holds two nested holders for SubscriptionsFragmentViewModel: BindsModule declares binding it as
 * a BaseViewModel, and KeyModule.provide returns the constant true.
 */
package com.daltarel.freepik.features.checkout.presentation.ui;

import unnamed.BaseViewModel;

public final class SubscriptionsFragmentViewModel_HiltModules {
  private SubscriptionsFragmentViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract BaseViewModel binds(SubscriptionsFragmentViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
