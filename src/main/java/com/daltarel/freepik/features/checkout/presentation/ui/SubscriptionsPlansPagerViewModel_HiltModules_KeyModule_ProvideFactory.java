/*
 * Exposes the KeyModule.provide result of SubscriptionsPlansPagerViewModel_HiltModules through
 * Provider2. get boxes the true result into a Boolean, and create hands back one shared instance
 * instead of building a new one.
 */
package com.daltarel.freepik.features.checkout.presentation.ui;

import unnamed.Provider2;

public final class SubscriptionsPlansPagerViewModel_HiltModules_KeyModule_ProvideFactory implements Provider2 {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SubscriptionsPlansPagerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SubscriptionsPlansPagerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises INSTANCE once, the first time create touches this holder class, and class
   * initialisation is thread-safe, so no locking is needed.
   */
  public static final class InstanceHolder {
    static final SubscriptionsPlansPagerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubscriptionsPlansPagerViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
