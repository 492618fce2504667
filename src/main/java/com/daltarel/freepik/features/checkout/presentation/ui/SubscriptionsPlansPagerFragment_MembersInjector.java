/*
 * Fills two fields of a SubscriptionsPlansPagerFragment, eventsHelper with an AnalyticsTracker and
 * postHogManager with a PaywallConfigReader, each taken from its own held provider. create stores
 * both providers; injectMembers fetches one value from each per call and passes them to the static
 * setters, which can also be called on their own.
 */
package com.daltarel.freepik.features.checkout.presentation.ui;

import unnamed.AnalyticsTracker;
import dagger.MembersInjector;
import unnamed.PaywallConfigReader;
import unnamed.Provider2;

public final class SubscriptionsPlansPagerFragment_MembersInjector implements MembersInjector<SubscriptionsPlansPagerFragment> {
  private final Provider2<AnalyticsTracker> eventsHelperProvider;

  private final Provider2<PaywallConfigReader> postHogManagerProvider;

  private SubscriptionsPlansPagerFragment_MembersInjector(
      Provider2<AnalyticsTracker> eventsHelperProvider,
      Provider2<PaywallConfigReader> postHogManagerProvider) {
    this.eventsHelperProvider = eventsHelperProvider;
    this.postHogManagerProvider = postHogManagerProvider;
  }

  @Override
  public void injectMembers(SubscriptionsPlansPagerFragment instance) {
    // Each call fetches from both providers, eventsHelper first and then postHogManager.
    injectEventsHelper(instance, eventsHelperProvider.get());
    injectPostHogManager(instance, postHogManagerProvider.get());
  }

  public static MembersInjector<SubscriptionsPlansPagerFragment> create(
      Provider2<AnalyticsTracker> eventsHelperProvider,
      Provider2<PaywallConfigReader> postHogManagerProvider) {
    return new SubscriptionsPlansPagerFragment_MembersInjector(eventsHelperProvider, postHogManagerProvider);
  }

  public static void injectEventsHelper(SubscriptionsPlansPagerFragment instance,
      AnalyticsTracker eventsHelper) {
    // Writes the field directly, so it must be visible from this package; any earlier value is
    // replaced.
    instance.eventsHelper = eventsHelper;
  }

  public static void injectPostHogManager(SubscriptionsPlansPagerFragment instance,
      PaywallConfigReader postHogManager) {
    // Same direct write as injectEventsHelper, for the paywall config reader.
    instance.postHogManager = postHogManager;
  }
}
