/*
 * Single call Hilt_PlansComparatorFragment.inject makes to inject that fragment.
 */
package com.daltarel.freepik.features.checkout.presentation.ui;

public interface PlansComparatorFragment_GeneratedInjector {
  void injectPlansComparatorFragment(PlansComparatorFragment plansComparatorFragment);
}
