/*
 * Builds SubscriptionsState objects from a Context provider and an AppNavigator provider. create
 * stores both, and each get call fetches one of each and passes them, context first, to
 * newInstance, which calls the constructor.
 */
package com.daltarel.freepik.features.checkout.presentation.ui;

import android.content.Context;

import unnamed.AppNavigator;
import unnamed.Provider2;

public final class SubscriptionsState_Factory implements Provider2 {
  private final Provider2<Context> contextProvider;

  private final Provider2<AppNavigator> navigatorProvider;

  private SubscriptionsState_Factory(Provider2<Context> contextProvider,
      Provider2<AppNavigator> navigatorProvider) {
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public SubscriptionsState get() {
    // Both values are fetched per get call, context before navigator, rather than when create
    // runs.
    return newInstance(contextProvider.get(), navigatorProvider.get());
  }

  public static SubscriptionsState_Factory create(Provider2<Context> contextProvider,
      Provider2<AppNavigator> navigatorProvider) {
    return new SubscriptionsState_Factory(contextProvider, navigatorProvider);
  }

  /**
   * Static entry for callers that already have a context and navigator, bypassing the providers.
   */
  public static SubscriptionsState newInstance(Context context, AppNavigator navigator) {
    return new SubscriptionsState(context, navigator);
  }
}
