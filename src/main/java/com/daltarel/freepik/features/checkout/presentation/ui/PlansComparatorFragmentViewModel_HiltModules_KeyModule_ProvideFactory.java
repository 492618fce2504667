/*
 * Supplies KeyModule's value, which is always true, through Provider4. create hands every caller
 * one shared instance; InstanceHolder builds it when first accessed, and get boxes the result of
 * provide into a Boolean.
 */
package com.daltarel.freepik.features.checkout.presentation.ui;

import unnamed.Provider4;

public final class PlansComparatorFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Provider4<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PlansComparatorFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlansComparatorFragmentViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final PlansComparatorFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlansComparatorFragmentViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
