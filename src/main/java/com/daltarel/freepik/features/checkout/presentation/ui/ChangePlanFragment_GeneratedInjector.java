package com.daltarel.freepik.features.checkout.presentation.ui;

/**
 * Injects the members of a {@link ChangePlanFragment}.
 */
public interface ChangePlanFragment_GeneratedInjector {
  /**
   * Hilt_ChangePlanFragment calls this at most once per fragment instance.
   */
  void injectChangePlanFragment(ChangePlanFragment changePlanFragment);
}
