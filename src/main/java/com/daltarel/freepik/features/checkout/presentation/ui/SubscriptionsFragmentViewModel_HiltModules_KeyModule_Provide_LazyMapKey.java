package com.daltarel.freepik.features.checkout.presentation.ui;

/**
 * Holds the class name used as the lazy map key for the key module entry.
 */
public final class SubscriptionsFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the fully qualified name of SubscriptionsFragmentViewModel. Keep it in step with
   * the other key string for the same class.
   */
  public static String lazyClassKeyName = "com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsFragmentViewModel";

  /**
   * Never assigned. It only ties this holder to the view model type.
   */
  static SubscriptionsFragmentViewModel keepFieldType;
}
