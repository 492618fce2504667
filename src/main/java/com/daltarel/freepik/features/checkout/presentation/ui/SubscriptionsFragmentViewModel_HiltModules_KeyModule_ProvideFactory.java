/*
 * Exposes the KeyModule.provide result of SubscriptionsFragmentViewModel_HiltModules through
 * Provider2. get boxes the true result into a Boolean, and create hands back one shared instance
 * instead of building a new one.
 */
package com.daltarel.freepik.features.checkout.presentation.ui;

import unnamed.Provider2;

public final class SubscriptionsFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Provider2 {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SubscriptionsFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SubscriptionsFragmentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises INSTANCE once, the first time create touches this holder class, and class
   * initialisation is thread-safe, so no locking is needed.
   */
  public static final class InstanceHolder {
    static final SubscriptionsFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubscriptionsFragmentViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
