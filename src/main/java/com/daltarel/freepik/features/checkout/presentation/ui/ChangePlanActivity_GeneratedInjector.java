package com.daltarel.freepik.features.checkout.presentation.ui;

/**
 * Injects the members of a {@link ChangePlanActivity}.
 */
public interface ChangePlanActivity_GeneratedInjector {
  /**
   * Hilt_ChangePlanActivity calls this at most once per activity instance.
   */
  void injectChangePlanActivity(ChangePlanActivity changePlanActivity);
}
