/*
 * Builds a CheckoutAPIDataSourceImpl around a PublicApi. get fetches a PublicApi from the injected
 * provider on each call and passes it to newInstance. Code that already holds a PublicApi can call
 * newInstance directly and skip the provider.
 */
package com.daltarel.freepik.features.checkout.framework.remote;

import unnamed.PublicApi;
import unnamed.Provider4;

public final class CheckoutAPIDataSourceImpl_Factory implements Provider4 {
  private final Provider4<PublicApi> apiEndpointsProvider;

  private CheckoutAPIDataSourceImpl_Factory(
      Provider4<PublicApi> apiEndpointsProvider) {
    this.apiEndpointsProvider = apiEndpointsProvider;
  }

  @Override
  public CheckoutAPIDataSourceImpl get() {
    return newInstance(apiEndpointsProvider.get());
  }

  public static CheckoutAPIDataSourceImpl_Factory create(
      Provider4<PublicApi> apiEndpointsProvider) {
    return new CheckoutAPIDataSourceImpl_Factory(apiEndpointsProvider);
  }

  public static CheckoutAPIDataSourceImpl newInstance(PublicApi apiEndpoints) {
    return new CheckoutAPIDataSourceImpl(apiEndpoints);
  }
}
