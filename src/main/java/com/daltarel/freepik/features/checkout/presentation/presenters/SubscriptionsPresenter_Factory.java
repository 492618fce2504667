/*
 * Creates SubscriptionsPresenter instances from five providers. create stores the providers in a
 * new factory. Each get fetches one value from every provider and passes them to newInstance,
 * which calls the presenter constructor. Because every call builds a new presenter and asks every
 * provider again, any sharing of dependencies between presenters depends only on how those
 * providers behave. newInstance is also public, so a caller that already holds all five
 * dependencies can build a presenter without going through providers.
 */
package com.daltarel.freepik.features.checkout.presentation.presenters;

import com.daltarel.freepik.features.checkout.domain.usecase.CheckCanAccessToCheckoutUseCase;
import com.daltarel.freepik.features.checkout.domain.usecase.GetSubscriptionPremiumPlansUseCase;
import com.daltarel.freepik.features.common.domain.RevenueCatUserManager;

import unnamed.PaywallConfigReader;
import unnamed.ResourceProvider;
import unnamed.Provider4;

public final class SubscriptionsPresenter_Factory implements Provider4 {
  private final Provider4<ResourceProvider> resourcesManagerProvider;

  private final Provider4<GetSubscriptionPremiumPlansUseCase> getSubscriptionPremiumPlansUseCaseProvider;

  private final Provider4<RevenueCatUserManager> revenueCatUserManagerProvider;

  /**
   * The field name says PostHog, but the provider yields a PaywallConfigReader, which becomes the
   * presenter's fourth constructor argument.
   */
  private final Provider4<PaywallConfigReader> postHogManagerProvider;

  private final Provider4<CheckCanAccessToCheckoutUseCase> checkCanAccessToCheckoutUseCaseProvider;

  private SubscriptionsPresenter_Factory(Provider4<ResourceProvider> resourcesManagerProvider,
      Provider4<GetSubscriptionPremiumPlansUseCase> getSubscriptionPremiumPlansUseCaseProvider,
      Provider4<RevenueCatUserManager> revenueCatUserManagerProvider,
      Provider4<PaywallConfigReader> postHogManagerProvider,
      Provider4<CheckCanAccessToCheckoutUseCase> checkCanAccessToCheckoutUseCaseProvider) {
    this.resourcesManagerProvider = resourcesManagerProvider;
    this.getSubscriptionPremiumPlansUseCaseProvider = getSubscriptionPremiumPlansUseCaseProvider;
    this.revenueCatUserManagerProvider = revenueCatUserManagerProvider;
    this.postHogManagerProvider = postHogManagerProvider;
    this.checkCanAccessToCheckoutUseCaseProvider = checkCanAccessToCheckoutUseCaseProvider;
  }

  @Override
  public SubscriptionsPresenter get() {
    // Providers are read left to right in constructor order: resources, premium plans use case,
    // RevenueCatUserManager, PaywallConfigReader, checkout access check. Reordering the fields
    // here without changing the constructor would pass values to the wrong parameters wherever the
    // types line up.
    return newInstance(resourcesManagerProvider.get(), getSubscriptionPremiumPlansUseCaseProvider.get(), revenueCatUserManagerProvider.get(), postHogManagerProvider.get(), checkCanAccessToCheckoutUseCaseProvider.get());
  }

  public static SubscriptionsPresenter_Factory create(
      Provider4<ResourceProvider> resourcesManagerProvider,
      Provider4<GetSubscriptionPremiumPlansUseCase> getSubscriptionPremiumPlansUseCaseProvider,
      Provider4<RevenueCatUserManager> revenueCatUserManagerProvider,
      Provider4<PaywallConfigReader> postHogManagerProvider,
      Provider4<CheckCanAccessToCheckoutUseCase> checkCanAccessToCheckoutUseCaseProvider) {
    return new SubscriptionsPresenter_Factory(resourcesManagerProvider, getSubscriptionPremiumPlansUseCaseProvider, revenueCatUserManagerProvider, postHogManagerProvider, checkCanAccessToCheckoutUseCaseProvider);
  }

  /**
   * Takes the five dependencies in the same order that get reads the providers, and only forwards
   * them to the constructor.
   */
  public static SubscriptionsPresenter newInstance(ResourceProvider resourcesManager,
      GetSubscriptionPremiumPlansUseCase getSubscriptionPremiumPlansUseCase,
      RevenueCatUserManager revenueCatUserManager, PaywallConfigReader postHogManager,
      CheckCanAccessToCheckoutUseCase checkCanAccessToCheckoutUseCase) {
    return new SubscriptionsPresenter(resourcesManager, getSubscriptionPremiumPlansUseCase, revenueCatUserManager, postHogManager, checkCanAccessToCheckoutUseCase);
  }
}
