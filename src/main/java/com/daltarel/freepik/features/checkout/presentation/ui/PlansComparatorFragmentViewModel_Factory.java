/*
 * Builds PlansComparatorFragmentViewModel instances from a presenter provider. create wraps the
 * provider, since the constructor is private; get asks the provider for a presenter on every call
 * and passes it to newInstance, so each get returns a new view model, and newInstance lets callers
 * that already hold a presenter skip the provider.
 */
package com.daltarel.freepik.features.checkout.presentation.ui;

import com.daltarel.freepik.features.checkout.presentation.presenters.PlansComparatorPresenter;

import unnamed.Provider4;

public final class PlansComparatorFragmentViewModel_Factory implements Provider4<PlansComparatorFragmentViewModel> {
  private final Provider4<PlansComparatorPresenter> plansComparatorPresenterProvider;

  private PlansComparatorFragmentViewModel_Factory(
      Provider4<PlansComparatorPresenter> plansComparatorPresenterProvider) {
    this.plansComparatorPresenterProvider = plansComparatorPresenterProvider;
  }

  @Override
  public PlansComparatorFragmentViewModel get() {
    return newInstance(plansComparatorPresenterProvider.get());
  }

  public static PlansComparatorFragmentViewModel_Factory create(
      Provider4<PlansComparatorPresenter> plansComparatorPresenterProvider) {
    return new PlansComparatorFragmentViewModel_Factory(plansComparatorPresenterProvider);
  }

  public static PlansComparatorFragmentViewModel newInstance(
      PlansComparatorPresenter plansComparatorPresenter) {
    return new PlansComparatorFragmentViewModel(plansComparatorPresenter);
  }
}
