/*
 * Builds HomeRemoteDatasourceImpl objects from two API providers: a PublicApi held as
 * endpointsProvider and a FreepikApi held as pikasoEndpointsProvider. create stores both; each get
 * call fetches one of each and passes them, PublicApi first, to newInstance, which calls the
 * constructor.
 */
package com.daltarel.freepik.features.home.framework.remote;

import unnamed.FreepikApi;
import unnamed.Provider2;
import unnamed.PublicApi;

public final class HomeRemoteDatasourceImpl_Factory implements Provider2 {
  private final Provider2<PublicApi> endpointsProvider;

  private final Provider2<FreepikApi> pikasoEndpointsProvider;

  private HomeRemoteDatasourceImpl_Factory(Provider2<PublicApi> endpointsProvider,
      Provider2<FreepikApi> pikasoEndpointsProvider) {
    this.endpointsProvider = endpointsProvider;
    this.pikasoEndpointsProvider = pikasoEndpointsProvider;
  }

  @Override
  public HomeRemoteDatasourceImpl get() {
    // Both APIs are fetched on every get call, PublicApi first, not when create runs.
    return newInstance(endpointsProvider.get(), pikasoEndpointsProvider.get());
  }

  public static HomeRemoteDatasourceImpl_Factory create(Provider2<PublicApi> endpointsProvider,
      Provider2<FreepikApi> pikasoEndpointsProvider) {
    return new HomeRemoteDatasourceImpl_Factory(endpointsProvider, pikasoEndpointsProvider);
  }

  /**
   * Parameter order matches the constructor: PublicApi, then FreepikApi.
   */
  public static HomeRemoteDatasourceImpl newInstance(PublicApi endpoints,
      FreepikApi pikasoEndpoints) {
    return new HomeRemoteDatasourceImpl(endpoints, pikasoEndpoints);
  }
}
