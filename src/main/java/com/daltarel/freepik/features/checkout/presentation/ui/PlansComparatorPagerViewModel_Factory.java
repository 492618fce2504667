/*
 * Builds PlansComparatorPagerViewModel instances from a presenter provider. create is the only way
 * to get a factory, as the constructor is private. get fetches a presenter from the provider on
 * each call and hands it to newInstance, so every get yields a new view model; newInstance can
 * also be called directly with a presenter.
 */
package com.daltarel.freepik.features.checkout.presentation.ui;

import com.daltarel.freepik.features.checkout.presentation.presenters.PlansComparatorPresenter;

import unnamed.Provider4;

public final class PlansComparatorPagerViewModel_Factory implements Provider4<PlansComparatorPagerViewModel> {
  private final Provider4<PlansComparatorPresenter> plansComparatorPresenterProvider;

  private PlansComparatorPagerViewModel_Factory(
      Provider4<PlansComparatorPresenter> plansComparatorPresenterProvider) {
    this.plansComparatorPresenterProvider = plansComparatorPresenterProvider;
  }

  @Override
  public PlansComparatorPagerViewModel get() {
    return newInstance(plansComparatorPresenterProvider.get());
  }

  public static PlansComparatorPagerViewModel_Factory create(
      Provider4<PlansComparatorPresenter> plansComparatorPresenterProvider) {
    return new PlansComparatorPagerViewModel_Factory(plansComparatorPresenterProvider);
  }

  public static PlansComparatorPagerViewModel newInstance(
      PlansComparatorPresenter plansComparatorPresenter) {
    return new PlansComparatorPagerViewModel(plansComparatorPresenter);
  }
}
