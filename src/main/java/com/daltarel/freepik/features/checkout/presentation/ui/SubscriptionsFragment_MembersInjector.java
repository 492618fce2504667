/*
 * Fills the postHogManager field of a SubscriptionsFragment with a PaywallConfigReader taken from
 * a held provider. create wraps the provider; injectMembers fetches a reader on each call and
 * hands it to the static injectPostHogManager, which writes the field.
 */
package com.daltarel.freepik.features.checkout.presentation.ui;

import dagger.MembersInjector;
import unnamed.PaywallConfigReader;
import unnamed.Provider2;

public final class SubscriptionsFragment_MembersInjector implements MembersInjector<SubscriptionsFragment> {
  private final Provider2<PaywallConfigReader> postHogManagerProvider;

  private SubscriptionsFragment_MembersInjector(
      Provider2<PaywallConfigReader> postHogManagerProvider) {
    this.postHogManagerProvider = postHogManagerProvider;
  }

  @Override
  public void injectMembers(SubscriptionsFragment instance) {
    // A fresh value is requested from the provider on every injection, so injecting the same
    // fragment twice fetches twice.
    injectPostHogManager(instance, postHogManagerProvider.get());
  }

  public static MembersInjector<SubscriptionsFragment> create(
      Provider2<PaywallConfigReader> postHogManagerProvider) {
    return new SubscriptionsFragment_MembersInjector(postHogManagerProvider);
  }

  public static void injectPostHogManager(SubscriptionsFragment instance,
      PaywallConfigReader postHogManager) {
    // Direct field write, so the field must be visible from this package; it replaces any earlier
    // value.
    instance.postHogManager = postHogManager;
  }
}
