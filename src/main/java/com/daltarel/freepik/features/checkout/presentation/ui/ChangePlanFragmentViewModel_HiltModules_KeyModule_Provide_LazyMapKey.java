package com.daltarel.freepik.features.checkout.presentation.ui;

/**
 * Holds the class-name key used to register {@link ChangePlanFragmentViewModel}.
 */
public final class ChangePlanFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Same string as the BindsModule key. Both must keep matching the view model's fully qualified
   * class name.
   */
  public static String lazyClassKeyName = "com.daltarel.freepik.features.checkout.presentation.ui.ChangePlanFragmentViewModel";

  static ChangePlanFragmentViewModel keepFieldType;
}
