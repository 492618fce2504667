package com.daltarel.freepik.features.checkout.presentation.ui;

/**
 * Holds the class-name key used to bind {@link ChangePlanFragmentViewModel}.
 */
public final class ChangePlanFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the fully qualified name of ChangePlanFragmentViewModel. Moving or renaming the
   * class without updating this breaks the key.
   */
  public static String lazyClassKeyName = "com.daltarel.freepik.features.checkout.presentation.ui.ChangePlanFragmentViewModel";

  /**
   * Not assigned in this file. It only ties the view model type to this key.
   */
  static ChangePlanFragmentViewModel keepFieldType;
}
