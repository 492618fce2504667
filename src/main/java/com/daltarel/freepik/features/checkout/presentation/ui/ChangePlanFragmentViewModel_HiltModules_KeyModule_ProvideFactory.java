/*
 * Supplies KeyModule.provide's value, which is true, boxed as a Boolean. create always returns the
 * single factory in InstanceHolder, and the static provide simply forwards to KeyModule.
 */
package com.daltarel.freepik.features.checkout.presentation.ui;

import unnamed.Provider4;

public final class ChangePlanFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Provider4 {
  @Override
  public Boolean get() {
    // Boolean.valueOf returns the cached TRUE object, so no new Boolean is allocated per call.
    return Boolean.valueOf(provide());
  }

  public static ChangePlanFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChangePlanFragmentViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final ChangePlanFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangePlanFragmentViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
