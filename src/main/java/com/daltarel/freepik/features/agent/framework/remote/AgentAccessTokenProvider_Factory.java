/*
 * Builds a new AgentAccessTokenProvider on each get(). It takes an ApiService and a session object
 * from the two providers it holds. create() wraps the providers; newInstance() builds straight
 * from values that are already available.
 */
package com.daltarel.freepik.features.agent.framework.remote;

import unnamed.ApiService;
import unnamed.Provider4;

public final class AgentAccessTokenProvider_Factory implements Provider4<AgentAccessTokenProvider> {
    private final Provider4<ApiService> pikasoEndpointsProvider;
    /**
     * Typed as Object; its value is passed through to the constructor as it is.
     */
    private final Provider4<Object> userSessionRepositoryProvider;

    private AgentAccessTokenProvider_Factory(Provider4<ApiService> pikasoEndpointsProvider, Provider4<Object> userSessionRepositoryProvider) {
        this.pikasoEndpointsProvider = pikasoEndpointsProvider;
        this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    }

    public static AgentAccessTokenProvider_Factory create(Provider4<ApiService> pikasoEndpointsProvider, Provider4<Object> userSessionRepositoryProvider) {
        return new AgentAccessTokenProvider_Factory(pikasoEndpointsProvider, userSessionRepositoryProvider);
    }

    public static AgentAccessTokenProvider newInstance(ApiService pikasoEndpoints, Object userSessionRepository) {
        return new AgentAccessTokenProvider(pikasoEndpoints, userSessionRepository);
    }

    @Override
    public AgentAccessTokenProvider get() {
        // Both providers are asked on every call, in constructor order, and nothing is cached, so
        // each call returns a separate instance.
        return newInstance(this.pikasoEndpointsProvider.get(), this.userSessionRepositoryProvider.get());
    }
}
