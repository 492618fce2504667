/*
 * Creates ChangePlanFragmentViewModel instances from four providers: subscriptions presenter,
 * RevenueCatUserManager, analytics tracker and PostPurchaseSyncManager. get fetches a value from
 * each and passes them to newInstance, which calls the view-model constructor. No view model is
 * cached, so every get builds a new one. create is the only way to obtain the factory, since its
 * constructor is private.
 */
package com.daltarel.freepik.features.checkout.presentation.ui;

import com.daltarel.freepik.features.checkout.domain.usecase.PostPurchaseSyncManager;
import com.daltarel.freepik.features.checkout.presentation.presenters.SubscriptionsPresenter;
import com.daltarel.freepik.features.common.domain.RevenueCatUserManager;

import unnamed.AnalyticsTracker;
import unnamed.Provider4;

public final class ChangePlanFragmentViewModel_Factory implements Provider4 {
  private final Provider4<SubscriptionsPresenter> subscriptionsPresenterProvider;

  private final Provider4<RevenueCatUserManager> revenueCatUserManagerProvider;

  /**
   * Despite the events-helper name, this provider yields an AnalyticsTracker, passed as the third
   * constructor argument.
   */
  private final Provider4<AnalyticsTracker> eventsHelperProvider;

  private final Provider4<PostPurchaseSyncManager> postPurchaseSyncManagerProvider;

  private ChangePlanFragmentViewModel_Factory(
      Provider4<SubscriptionsPresenter> subscriptionsPresenterProvider,
      Provider4<RevenueCatUserManager> revenueCatUserManagerProvider,
      Provider4<AnalyticsTracker> eventsHelperProvider,
      Provider4<PostPurchaseSyncManager> postPurchaseSyncManagerProvider) {
    this.subscriptionsPresenterProvider = subscriptionsPresenterProvider;
    this.revenueCatUserManagerProvider = revenueCatUserManagerProvider;
    this.eventsHelperProvider = eventsHelperProvider;
    this.postPurchaseSyncManagerProvider = postPurchaseSyncManagerProvider;
  }

  @Override
  public ChangePlanFragmentViewModel get() {
    // Values are read in constructor order. Swapping them would mis-wire any arguments whose types
    // match.
    return newInstance(subscriptionsPresenterProvider.get(), revenueCatUserManagerProvider.get(), eventsHelperProvider.get(), postPurchaseSyncManagerProvider.get());
  }

  public static ChangePlanFragmentViewModel_Factory create(
      Provider4<SubscriptionsPresenter> subscriptionsPresenterProvider,
      Provider4<RevenueCatUserManager> revenueCatUserManagerProvider,
      Provider4<AnalyticsTracker> eventsHelperProvider,
      Provider4<PostPurchaseSyncManager> postPurchaseSyncManagerProvider) {
    return new ChangePlanFragmentViewModel_Factory(subscriptionsPresenterProvider, revenueCatUserManagerProvider, eventsHelperProvider, postPurchaseSyncManagerProvider);
  }

  /**
   * Takes ready dependencies in the same order as get, so tests or other factories can build the
   * view model directly.
   */
  public static ChangePlanFragmentViewModel newInstance(
      SubscriptionsPresenter subscriptionsPresenter, RevenueCatUserManager revenueCatUserManager,
      AnalyticsTracker eventsHelper, PostPurchaseSyncManager postPurchaseSyncManager) {
    return new ChangePlanFragmentViewModel(subscriptionsPresenter, revenueCatUserManager, eventsHelper, postPurchaseSyncManager);
  }
}
