/*
 * Builds SubscriptionsPlansPagerViewModel objects from three held providers: a
 * SubscriptionsPresenter, a StringResolver and a PostPurchaseSyncManager. create stores the
 * providers in that order; each get call fetches one value from each and passes them to
 * newInstance, which calls the constructor with the same argument order.
 */
package com.daltarel.freepik.features.checkout.presentation.ui;

import com.daltarel.freepik.features.checkout.domain.usecase.PostPurchaseSyncManager;
import com.daltarel.freepik.features.checkout.presentation.presenters.SubscriptionsPresenter;

import unnamed.Provider2;
import unnamed.StringResolver;

public final class SubscriptionsPlansPagerViewModel_Factory implements Provider2 {
  private final Provider2<SubscriptionsPresenter> subscriptionsPresenterProvider;

  private final Provider2<StringResolver> resourcesManagerProvider;

  private final Provider2<PostPurchaseSyncManager> postPurchaseSyncManagerProvider;

  /**
   * Private, so instances come only through create; the three providers are kept as given and not
   * asked for values until get runs.
   */
  private SubscriptionsPlansPagerViewModel_Factory(
      Provider2<SubscriptionsPresenter> subscriptionsPresenterProvider,
      Provider2<StringResolver> resourcesManagerProvider,
      Provider2<PostPurchaseSyncManager> postPurchaseSyncManagerProvider) {
    this.subscriptionsPresenterProvider = subscriptionsPresenterProvider;
    this.resourcesManagerProvider = resourcesManagerProvider;
    this.postPurchaseSyncManagerProvider = postPurchaseSyncManagerProvider;
  }

  @Override
  public SubscriptionsPlansPagerViewModel get() {
    // Java evaluates the arguments left to right, so the presenter is fetched first, then the
    // string resolver, then the sync manager.
    return newInstance(subscriptionsPresenterProvider.get(), resourcesManagerProvider.get(), postPurchaseSyncManagerProvider.get());
  }

  public static SubscriptionsPlansPagerViewModel_Factory create(
      Provider2<SubscriptionsPresenter> subscriptionsPresenterProvider,
      Provider2<StringResolver> resourcesManagerProvider,
      Provider2<PostPurchaseSyncManager> postPurchaseSyncManagerProvider) {
    return new SubscriptionsPlansPagerViewModel_Factory(subscriptionsPresenterProvider, resourcesManagerProvider, postPurchaseSyncManagerProvider);
  }

  /**
   * Static entry that skips the providers, for callers that already hold all three dependencies.
   */
  public static SubscriptionsPlansPagerViewModel newInstance(
      SubscriptionsPresenter subscriptionsPresenter, StringResolver resourcesManager,
      PostPurchaseSyncManager postPurchaseSyncManager) {
    return new SubscriptionsPlansPagerViewModel(subscriptionsPresenter, resourcesManager, postPurchaseSyncManager);
  }
}
