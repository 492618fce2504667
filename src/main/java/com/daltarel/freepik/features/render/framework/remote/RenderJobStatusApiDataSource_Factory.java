/*
 * Builds RenderJobStatusApiDataSource objects from a single FreepikApi provider. create wraps the
 * provider, and each get call fetches one FreepikApi and passes it to newInstance, which calls the
 * constructor.
 */
package com.daltarel.freepik.features.render.framework.remote;

import unnamed.FreepikApi;
import unnamed.Provider2;

public final class RenderJobStatusApiDataSource_Factory implements Provider2 {
  private final Provider2<FreepikApi> pikasoEndpointsProvider;

  private RenderJobStatusApiDataSource_Factory(Provider2<FreepikApi> pikasoEndpointsProvider) {
    this.pikasoEndpointsProvider = pikasoEndpointsProvider;
  }

  @Override
  public RenderJobStatusApiDataSource get() {
    // The API is fetched on every get call rather than when create runs.
    return newInstance(pikasoEndpointsProvider.get());
  }

  public static RenderJobStatusApiDataSource_Factory create(
      Provider2<FreepikApi> pikasoEndpointsProvider) {
    return new RenderJobStatusApiDataSource_Factory(pikasoEndpointsProvider);
  }

  /**
   * Static entry for callers that already hold a FreepikApi, bypassing the provider.
   */
  public static RenderJobStatusApiDataSource newInstance(FreepikApi pikasoEndpoints) {
    return new RenderJobStatusApiDataSource(pikasoEndpoints);
  }
}
