package com.daltarel.freepik.features.checkout.presentation.ui;

/**
 * Holds the class name used as the lazy map key for the view model binding.
 */
public final class SubscriptionsFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the fully qualified name of SubscriptionsFragmentViewModel. Update it whenever that
   * class is renamed or moved.
   */
  public static String lazyClassKeyName = "com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsFragmentViewModel";

  /**
   * Never assigned. It only ties this holder to the SubscriptionsFragmentViewModel type.
   */
  static SubscriptionsFragmentViewModel keepFieldType;
}
