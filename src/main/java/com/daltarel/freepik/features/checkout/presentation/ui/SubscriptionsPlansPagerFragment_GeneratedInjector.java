/*
 * Declares the single method a component uses to inject a SubscriptionsPlansPagerFragment.
 */
package com.daltarel.freepik.features.checkout.presentation.ui;

public interface SubscriptionsPlansPagerFragment_GeneratedInjector {
  void injectSubscriptionsPlansPagerFragment(
      SubscriptionsPlansPagerFragment subscriptionsPlansPagerFragment);
}
