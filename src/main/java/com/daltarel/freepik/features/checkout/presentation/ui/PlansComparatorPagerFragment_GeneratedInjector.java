/*
 * Single call that Hilt_PlansComparatorPagerFragment.inject makes to inject that fragment.
 */
package com.daltarel.freepik.features.checkout.presentation.ui;

public interface PlansComparatorPagerFragment_GeneratedInjector {
  void injectPlansComparatorPagerFragment(PlansComparatorPagerFragment plansComparatorPagerFragment);
}
