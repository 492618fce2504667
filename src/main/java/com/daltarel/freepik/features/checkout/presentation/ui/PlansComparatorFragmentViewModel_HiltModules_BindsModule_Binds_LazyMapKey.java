/*
 * Holds the view model's fully qualified class name as a string key, plus an unassigned field of
 * the view model's type.
 */
package com.daltarel.freepik.features.checkout.presentation.ui;

public final class PlansComparatorFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PlansComparatorFragmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.daltarel.freepik.features.checkout.presentation.ui.PlansComparatorFragmentViewModel";
}
