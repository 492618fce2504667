/*
 * Builds SubscriptionsFragmentViewModel objects from a held provider of SubscriptionsPresenter.
 * create wraps the provider, and each get call pulls a presenter from it and passes it to
 * newInstance, which calls the constructor.
 */
package com.daltarel.freepik.features.checkout.presentation.ui;

import com.daltarel.freepik.features.checkout.presentation.presenters.SubscriptionsPresenter;

import unnamed.Provider2;

public final class SubscriptionsFragmentViewModel_Factory implements Provider2 {
  private final Provider2<SubscriptionsPresenter> subscriptionsPresenterProvider;

  private SubscriptionsFragmentViewModel_Factory(
      Provider2<SubscriptionsPresenter> subscriptionsPresenterProvider) {
    this.subscriptionsPresenterProvider = subscriptionsPresenterProvider;
  }

  @Override
  public SubscriptionsFragmentViewModel get() {
    // The presenter is fetched on every get call rather than stored at create time, so nothing is
    // resolved before the first request.
    return newInstance(subscriptionsPresenterProvider.get());
  }

  public static SubscriptionsFragmentViewModel_Factory create(
      Provider2<SubscriptionsPresenter> subscriptionsPresenterProvider) {
    return new SubscriptionsFragmentViewModel_Factory(subscriptionsPresenterProvider);
  }

  /**
   * Static entry that skips the provider, for callers that already hold a presenter.
   */
  public static SubscriptionsFragmentViewModel newInstance(
      SubscriptionsPresenter subscriptionsPresenter) {
    return new SubscriptionsFragmentViewModel(subscriptionsPresenter);
  }
}
