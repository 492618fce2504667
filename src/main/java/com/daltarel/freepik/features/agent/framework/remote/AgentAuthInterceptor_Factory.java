/*
 * Builds a new AgentAuthInterceptor on each get() from the token provider that the held provider
 * supplies.
 */
package com.daltarel.freepik.features.agent.framework.remote;

import unnamed.Provider4;

public final class AgentAuthInterceptor_Factory implements Provider4<AgentAuthInterceptor> {
    private final Provider4<AgentAccessTokenProvider> tokensProvider;

    private AgentAuthInterceptor_Factory(Provider4<AgentAccessTokenProvider> tokensProvider) {
        this.tokensProvider = tokensProvider;
    }

    public static AgentAuthInterceptor_Factory create(Provider4<AgentAccessTokenProvider> tokensProvider) {
        return new AgentAuthInterceptor_Factory(tokensProvider);
    }

    public static AgentAuthInterceptor newInstance(AgentAccessTokenProvider tokens) {
        return new AgentAuthInterceptor(tokens);
    }

    @Override
    public AgentAuthInterceptor get() {
        // The token provider is fetched again on every call, so nothing is cached here.
        return newInstance(this.tokensProvider.get());
    }
}
