/*
 * Fills the dependency fields of a SubscriptionsActivity from ten providers, as a Dagger
 * MembersInjector. The static create method builds an injector that holds one Provider4 per
 * dependency. Each call to injectMembers calls get on each provider once and stores the result on
 * the activity. The first four values are written directly. The other six go through public static
 * inject methods, which can also be called on their own to set one field.
 */
package com.daltarel.freepik.features.checkout.presentation.ui;

import com.daltarel.freepik.features.checkout.domain.usecase.DetermineSubscriptionActionUseCase;
import com.daltarel.freepik.features.checkout.framework.remote.BillingRevenueCatDataSource;
import com.daltarel.freepik.features.common.domain.RevenueCatUserManager;

import unnamed.DownloadHelper2;
import unnamed.AppNavigator;
import unnamed.NetworkConnectivityManager;
import unnamed.SessionGuard;
import unnamed.Provider4;
import unnamed.DialogNavigator;
import unnamed.EventsController;
import dagger.MembersInjector;

public final class SubscriptionsActivity_MembersInjector implements MembersInjector<SubscriptionsActivity> {
  /**
   * Each field holds the provider for one activity member, and all ten are set once in the
   * constructor. None is checked for null here, so a null provider only fails when injectMembers
   * calls get on it.
   */
  private final Provider4<SessionGuard> authGuardProvider;

  private final Provider4<DownloadHelper2> downloadFileManagerProvider;

  private final Provider4<NetworkConnectivityManager> networkConnectivityManagerProvider;

  private final Provider4<DialogNavigator> messageControllerProvider;

  private final Provider4<SubscriptionsState> subscriptionsStateProvider;

  private final Provider4<EventsController> eventsControllerProvider;

  private final Provider4<BillingRevenueCatDataSource> billingDataSourceProvider;

  private final Provider4<DetermineSubscriptionActionUseCase> determineSubscriptionActionUseCaseProvider;

  private final Provider4<AppNavigator> navigatorProvider;

  private final Provider4<RevenueCatUserManager> revenueCatUserManagerProvider;

  /**
   * The constructor is private, so create is the only way to build an instance.
   */
  private SubscriptionsActivity_MembersInjector(Provider4<SessionGuard> authGuardProvider,
      Provider4<DownloadHelper2> downloadFileManagerProvider,
      Provider4<NetworkConnectivityManager> networkConnectivityManagerProvider,
      Provider4<DialogNavigator> messageControllerProvider,
      Provider4<SubscriptionsState> subscriptionsStateProvider,
      Provider4<EventsController> eventsControllerProvider,
      Provider4<BillingRevenueCatDataSource> billingDataSourceProvider,
      Provider4<DetermineSubscriptionActionUseCase> determineSubscriptionActionUseCaseProvider,
      Provider4<AppNavigator> navigatorProvider,
      Provider4<RevenueCatUserManager> revenueCatUserManagerProvider) {
    this.authGuardProvider = authGuardProvider;
    this.downloadFileManagerProvider = downloadFileManagerProvider;
    this.networkConnectivityManagerProvider = networkConnectivityManagerProvider;
    this.messageControllerProvider = messageControllerProvider;
    this.subscriptionsStateProvider = subscriptionsStateProvider;
    this.eventsControllerProvider = eventsControllerProvider;
    this.billingDataSourceProvider = billingDataSourceProvider;
    this.determineSubscriptionActionUseCaseProvider = determineSubscriptionActionUseCaseProvider;
    this.navigatorProvider = navigatorProvider;
    this.revenueCatUserManagerProvider = revenueCatUserManagerProvider;
  }

  /**
   * The arguments are passed on in the same order the constructor takes them. The ten provider
   * types all differ, so two arguments that are swapped fail to compile rather than landing in
   * each other's fields.
   */
  public static MembersInjector<SubscriptionsActivity> create(
      Provider4<SessionGuard> authGuardProvider,
      Provider4<DownloadHelper2> downloadFileManagerProvider,
      Provider4<NetworkConnectivityManager> networkConnectivityManagerProvider,
      Provider4<DialogNavigator> messageControllerProvider,
      Provider4<SubscriptionsState> subscriptionsStateProvider,
      Provider4<EventsController> eventsControllerProvider,
      Provider4<BillingRevenueCatDataSource> billingDataSourceProvider,
      Provider4<DetermineSubscriptionActionUseCase> determineSubscriptionActionUseCaseProvider,
      Provider4<AppNavigator> navigatorProvider,
      Provider4<RevenueCatUserManager> revenueCatUserManagerProvider) {
    return new SubscriptionsActivity_MembersInjector(authGuardProvider, downloadFileManagerProvider, networkConnectivityManagerProvider, messageControllerProvider, subscriptionsStateProvider, eventsControllerProvider, billingDataSourceProvider, determineSubscriptionActionUseCaseProvider, navigatorProvider, revenueCatUserManagerProvider);
  }

  @Override
  public void injectMembers(SubscriptionsActivity instance) {
    // These four fields are assigned inline because this class has no static inject method for
    // them, unlike the six below.
    instance.authGuard = authGuardProvider.get();
    instance.downloadFileManager = downloadFileManagerProvider.get();
    instance.networkConnectivityManager = networkConnectivityManagerProvider.get();
    instance.messageController = messageControllerProvider.get();
    // The fields are filled one by one in this order. If a provider's get throws, every field
    // above is already set and every field below stays as it was.
    injectSubscriptionsState(instance, subscriptionsStateProvider.get());
    injectEventsController(instance, eventsControllerProvider.get());
    injectBillingDataSource(instance, billingDataSourceProvider.get());
    injectDetermineSubscriptionActionUseCase(instance, determineSubscriptionActionUseCaseProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectRevenueCatUserManager(instance, revenueCatUserManagerProvider.get());
  }

  /**
   * This helper and the five after it each overwrite one field with whatever value they are given,
   * including null. They touch no other state, so calling one alone leaves the other fields
   * unchanged.
   */
  public static void injectBillingDataSource(SubscriptionsActivity instance,
      BillingRevenueCatDataSource billingDataSource) {
    instance.billingDataSource = billingDataSource;
  }

  public static void injectDetermineSubscriptionActionUseCase(SubscriptionsActivity instance,
      DetermineSubscriptionActionUseCase determineSubscriptionActionUseCase) {
    instance.determineSubscriptionActionUseCase = determineSubscriptionActionUseCase;
  }

  public static void injectEventsController(SubscriptionsActivity instance,
      EventsController eventsController) {
    instance.eventsController = eventsController;
  }

  public static void injectNavigator(SubscriptionsActivity instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectRevenueCatUserManager(SubscriptionsActivity instance,
      RevenueCatUserManager revenueCatUserManager) {
    instance.revenueCatUserManager = revenueCatUserManager;
  }

  public static void injectSubscriptionsState(SubscriptionsActivity instance,
      SubscriptionsState subscriptionsState) {
    instance.subscriptionsState = subscriptionsState;
  }
}
