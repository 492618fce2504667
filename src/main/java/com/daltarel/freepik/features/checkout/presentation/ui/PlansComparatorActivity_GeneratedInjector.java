/*
 * Single call that Hilt_PlansComparatorActivity.inject makes to inject that activity.
 */
package com.daltarel.freepik.features.checkout.presentation.ui;

public interface PlansComparatorActivity_GeneratedInjector {
  void injectPlansComparatorActivity(PlansComparatorActivity plansComparatorActivity);
}
