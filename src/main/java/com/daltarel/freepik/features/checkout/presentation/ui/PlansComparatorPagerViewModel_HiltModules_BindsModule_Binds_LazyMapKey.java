/*
 * Stores PlansComparatorPagerViewModel's fully qualified class name as a string key, next to an
 * unassigned field of that type.
 */
package com.daltarel.freepik.features.checkout.presentation.ui;

public final class PlansComparatorPagerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PlansComparatorPagerViewModel keepFieldType;

  public static String lazyClassKeyName = "com.daltarel.freepik.features.checkout.presentation.ui.PlansComparatorPagerViewModel";
}
