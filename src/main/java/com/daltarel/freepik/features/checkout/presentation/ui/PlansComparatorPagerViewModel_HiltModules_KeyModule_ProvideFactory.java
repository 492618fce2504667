/*
 * Supplies KeyModule's value, always true, through Provider4. create returns one shared instance
 * that InstanceHolder builds when it is first accessed, and get boxes the result of provide into a
 * Boolean.
 */
package com.daltarel.freepik.features.checkout.presentation.ui;

import unnamed.Provider4;

public final class PlansComparatorPagerViewModel_HiltModules_KeyModule_ProvideFactory implements Provider4<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PlansComparatorPagerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlansComparatorPagerViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final PlansComparatorPagerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlansComparatorPagerViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
