/*
 * Lets a component inject a SubscriptionsFragment through one method.
 */
package com.daltarel.freepik.features.checkout.presentation.ui;

public interface SubscriptionsFragment_GeneratedInjector {
  void injectSubscriptionsFragment(SubscriptionsFragment subscriptionsFragment);
}
