/*
 * Fills a ChangePlanActivity's injectable fields from eight providers. injectMembers fetches one
 * value from each provider, in field order. It assigns the first four directly on the instance and
 * the last four through public static inject helpers. Those helpers can also be called alone to
 * set one field without the other providers. create builds the injector and exposes it only as a
 * MembersInjector.
 */
package com.daltarel.freepik.features.checkout.presentation.ui;

import com.daltarel.freepik.features.common.domain.RevenueCatUserManager;

import unnamed.DialogNavigator;
import unnamed.DownloadHelper2;
import unnamed.EventsController;
import dagger.MembersInjector;
import unnamed.NetworkConnectivityManager;
import unnamed.PaywallConfigReader;
import unnamed.Provider4;
import unnamed.SessionGuard;

public final class ChangePlanActivity_MembersInjector implements MembersInjector<ChangePlanActivity> {
  private final Provider4<SessionGuard> authGuardProvider;

  private final Provider4<DownloadHelper2> downloadFileManagerProvider;

  private final Provider4<NetworkConnectivityManager> networkConnectivityManagerProvider;

  private final Provider4<DialogNavigator> messageControllerProvider;

  private final Provider4<SubscriptionsState> subscriptionsStateProvider;

  private final Provider4<EventsController> eventsControllerProvider;

  /**
   * Yields a PaywallConfigReader despite the PostHog name. injectPostHogManager stores it in the
   * activity's postHogManager field.
   */
  private final Provider4<PaywallConfigReader> postHogManagerProvider;

  private final Provider4<RevenueCatUserManager> revenueCatUserManagerProvider;

  private ChangePlanActivity_MembersInjector(Provider4<SessionGuard> authGuardProvider,
      Provider4<DownloadHelper2> downloadFileManagerProvider,
      Provider4<NetworkConnectivityManager> networkConnectivityManagerProvider,
      Provider4<DialogNavigator> messageControllerProvider,
      Provider4<SubscriptionsState> subscriptionsStateProvider,
      Provider4<EventsController> eventsControllerProvider,
      Provider4<PaywallConfigReader> postHogManagerProvider,
      Provider4<RevenueCatUserManager> revenueCatUserManagerProvider) {
    this.authGuardProvider = authGuardProvider;
    this.downloadFileManagerProvider = downloadFileManagerProvider;
    this.networkConnectivityManagerProvider = networkConnectivityManagerProvider;
    this.messageControllerProvider = messageControllerProvider;
    this.subscriptionsStateProvider = subscriptionsStateProvider;
    this.eventsControllerProvider = eventsControllerProvider;
    this.postHogManagerProvider = postHogManagerProvider;
    this.revenueCatUserManagerProvider = revenueCatUserManagerProvider;
  }

  @Override
  public void injectMembers(ChangePlanActivity instance) {
    // These four fields are written directly, and there are no static helpers for them here.
    instance.authGuard = authGuardProvider.get();
    instance.downloadFileManager = downloadFileManagerProvider.get();
    instance.networkConnectivityManager = networkConnectivityManagerProvider.get();
    instance.messageController = messageControllerProvider.get();
    // The remaining four go through the static helpers, which perform the same plain field
    // assignment.
    injectSubscriptionsState(instance, subscriptionsStateProvider.get());
    injectEventsController(instance, eventsControllerProvider.get());
    injectPostHogManager(instance, postHogManagerProvider.get());
    injectRevenueCatUserManager(instance, revenueCatUserManagerProvider.get());
  }

  /**
   * The argument order must match the constructor, which takes the providers in the same order
   * injectMembers reads them.
   */
  public static MembersInjector<ChangePlanActivity> create(Provider4<SessionGuard> authGuardProvider,
      Provider4<DownloadHelper2> downloadFileManagerProvider,
      Provider4<NetworkConnectivityManager> networkConnectivityManagerProvider,
      Provider4<DialogNavigator> messageControllerProvider,
      Provider4<SubscriptionsState> subscriptionsStateProvider,
      Provider4<EventsController> eventsControllerProvider,
      Provider4<PaywallConfigReader> postHogManagerProvider,
      Provider4<RevenueCatUserManager> revenueCatUserManagerProvider) {
    return new ChangePlanActivity_MembersInjector(authGuardProvider, downloadFileManagerProvider, networkConnectivityManagerProvider, messageControllerProvider, subscriptionsStateProvider, eventsControllerProvider, postHogManagerProvider, revenueCatUserManagerProvider);
  }

  public static void injectEventsController(ChangePlanActivity instance,
      EventsController eventsController) {
    instance.eventsController = eventsController;
  }

  public static void injectPostHogManager(ChangePlanActivity instance,
      PaywallConfigReader postHogManager) {
    instance.postHogManager = postHogManager;
  }

  public static void injectRevenueCatUserManager(ChangePlanActivity instance,
      RevenueCatUserManager revenueCatUserManager) {
    instance.revenueCatUserManager = revenueCatUserManager;
  }

  public static void injectSubscriptionsState(ChangePlanActivity instance,
      SubscriptionsState subscriptionsState) {
    instance.subscriptionsState = subscriptionsState;
  }
}
